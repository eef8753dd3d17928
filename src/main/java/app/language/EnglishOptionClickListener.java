/*
 * Handles a tap on the English row of the language dialog: stores language code 1 through the
 * selector's listener, refreshes the activity content, shows the English flag and closes the
 * dialog.
 */
package app.language;

import android.app.Dialog;
import android.view.View;

import app.ui.LanguageCallback;

import com.lorvirio.sfcriga.R;

public final class EnglishOptionClickListener implements View.OnClickListener {

    public final LanguageSelectorView selector;

    public final boolean restart;

    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        // A listener that is not a LanguageCallback makes this cast throw a ClassCastException.
        LanguageCallback callback = (LanguageCallback) selector.listener;
        callback.setLanguage(1, restart);

        selector.activity.refreshContent();


        selector.flagImage.setImageResource(R.drawable.flag_en);

        dialog.cancel();
    }

    public EnglishOptionClickListener(LanguageSelectorView selector, boolean restart, Dialog dialog) {
        this.selector = selector;
        this.restart = restart;
        this.dialog = dialog;
    }

}
