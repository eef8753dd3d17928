/*
 * Click listener that passes the fixed Facebook page address to openBrowser on the about screen's
 * AboutBinding model.
 */
package app.ui.fragment;

import android.view.View;

import app.ui.AboutBinding;

public final class FacebookClickListener implements View.OnClickListener {
    public final AboutFragment aboutFragment;

    @Override
    public final void onClick(View view) {
        ((AboutBinding) aboutFragment.actions).model.openBrowser("https://www.facebook.com/example-page/");
    }

    public FacebookClickListener(AboutFragment aboutFragment) {
        this.aboutFragment = aboutFragment;
    }
}
