/*
 * Click listener that passes the fixed Instagram page address to openBrowser on the about screen's
 * AboutBinding model.
 */
package app.ui.fragment;

import android.view.View;

import app.ui.AboutBinding;

public final class InstagramClickListener implements View.OnClickListener {
    public final AboutFragment aboutFragment;

    @Override
    public final void onClick(View view) {
        ((AboutBinding) aboutFragment.actions).model.openBrowser("https://www.instagram.com/example-page/");
    }

    public InstagramClickListener(AboutFragment aboutFragment) {
        this.aboutFragment = aboutFragment;
    }
}
