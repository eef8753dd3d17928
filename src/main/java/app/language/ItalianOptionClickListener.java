/*
 * Handles a tap on the Italian row of the language dialog: stores language code 0 through the
 * selector's listener, refreshes the activity content, shows the Italian flag and closes the
 * dialog.
 */
package app.language;

import android.app.Dialog;
import android.view.View;

import app.ui.LanguageCallback;

public final class ItalianOptionClickListener implements View.OnClickListener {

    public final LanguageSelectorView selector;

    public final boolean restart;

    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        LanguageCallback callback = (LanguageCallback) selector.listener;
        callback.setLanguage(0, restart);

        selector.activity.refreshContent();


        selector.setItalianFlag();

        // The dialog is built so the user cannot dismiss it, so this call is what closes it.
        dialog.cancel();
    }

    public ItalianOptionClickListener(LanguageSelectorView selector, boolean restart, Dialog dialog) {
        this.selector = selector;
        this.restart = restart;
        this.dialog = dialog;
    }
}
