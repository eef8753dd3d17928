/*
 * Click listener for the about screen's web button; it passes the fixed homepage address to
 * openBrowser on the AboutBinding model.
 */
package app.ui.fragment;

import android.view.View;

import app.ui.AboutBinding;

public final class WebsiteClickListener implements View.OnClickListener {
    public final AboutFragment aboutFragment;

    @Override
    public final void onClick(View view) {
        ((AboutBinding) aboutFragment.actions).model.openBrowser("http://homepage.example/");
    }

    public WebsiteClickListener(AboutFragment aboutFragment) {
        this.aboutFragment = aboutFragment;
    }
}
