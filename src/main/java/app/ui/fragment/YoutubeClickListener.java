/*
 * Click listener that passes the fixed YouTube channel address to openBrowser on the AboutBinding
 * model reached through the about screen's actions field.
 */
package app.ui.fragment;

import android.view.View;

import app.ui.AboutBinding;

public final class YoutubeClickListener implements View.OnClickListener {
    public final AboutFragment aboutFragment;

    @Override
    public final void onClick(View view) {
        ((AboutBinding) aboutFragment.actions).model.openBrowser("https://www.youtube.com/channel/EXAMPLE_CHANNEL");
    }

    public YoutubeClickListener(AboutFragment aboutFragment) {
        this.aboutFragment = aboutFragment;
    }
}
