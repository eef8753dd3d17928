/*
 * Handles a tap on the Finnish row of the language dialog: stores language code 2 through the
 * selector's listener, refreshes the activity content, shows the Finnish flag and closes the
 * dialog.
 */
package app.language;

import android.app.Dialog;
import android.view.View;

import app.ui.LanguageCallback;

import com.lorvirio.sfcriga.R;

public final class FinnishOptionClickListener implements View.OnClickListener {

    public final LanguageSelectorView selector;

    public final boolean restart;

    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        LanguageCallback callback = (LanguageCallback) selector.listener;
        callback.setLanguage(2, restart);

        selector.activity.refreshContent();


        selector.flagImage.setImageResource(R.drawable.flag_fi);

        // The dialog is built so the user cannot dismiss it, so this call is what closes it after
        // a choice.
        dialog.cancel();
    }

    public FinnishOptionClickListener(LanguageSelectorView selector, boolean restart, Dialog dialog) {
        this.selector = selector;
        this.restart = restart;
        this.dialog = dialog;
    }
}
