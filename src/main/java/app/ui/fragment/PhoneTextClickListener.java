/*
 * Click listener on the about screen's phone text. It calls the AboutBinding model's call with the
 * fragment's phoneNumber, read at click time.
 */
package app.ui.fragment;

import android.view.View;

import app.ui.AboutBinding;

public final class PhoneTextClickListener implements View.OnClickListener {
    public final AboutFragment aboutFragment;

    @Override
    public final void onClick(View view) {
        ((AboutBinding) aboutFragment.actions).model.call(aboutFragment.phoneNumber);
    }

    public PhoneTextClickListener(AboutFragment aboutFragment) {
        this.aboutFragment = aboutFragment;
    }
}
