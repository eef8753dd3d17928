/*
 * Opens the language dialog when the flag image is tapped, passing false, so the chosen option's
 * restart flag is false.
 */
package app.language;

import android.view.View;

public final class FlagClickListener implements View.OnClickListener {

    public final LanguageSelectorView selector;

    @Override
    public final void onClick(View view) {
        selector.showLanguageDialog(false);
    }

    public FlagClickListener(LanguageSelectorView selector) {
        this.selector = selector;
    }
}
