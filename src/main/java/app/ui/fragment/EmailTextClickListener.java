/*
 * Click listener for the about screen's email text; it calls sendMail on the model of the
 * fragment's actions field, cast to AboutBinding.
 */
package app.ui.fragment;

import android.view.View;

import app.ui.AboutBinding;

public final class EmailTextClickListener implements View.OnClickListener {
    public final AboutFragment aboutFragment;

    @Override
    public final void onClick(View view) {
        ((AboutBinding) aboutFragment.actions).model.sendMail();
    }

    public EmailTextClickListener(AboutFragment aboutFragment) {
        this.aboutFragment = aboutFragment;
    }
}
