/*
 * Click listener for the contact sheet's mail row; it runs the same sendMail action as the about
 * screen's email text.
 */
package app.ui.fragment;

import android.view.View;

import app.ui.AboutBinding;

public final class SendMailClickListener implements View.OnClickListener {
    public final AboutFragment aboutFragment;

    @Override
    public final void onClick(View view) {
        ((AboutBinding) aboutFragment.actions).model.sendMail();
    }

    public SendMailClickListener(AboutFragment aboutFragment) {
        this.aboutFragment = aboutFragment;
    }
}
