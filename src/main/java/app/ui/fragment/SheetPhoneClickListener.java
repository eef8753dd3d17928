/*
 * Click listener for the sheet's phone row; it makes the same call as the about screen's phone
 * text, to the fragment's phoneNumber.
 */
package app.ui.fragment;

import android.view.View;

import app.ui.AboutBinding;

public final class SheetPhoneClickListener implements View.OnClickListener {
    public final AboutFragment aboutFragment;

    @Override
    public final void onClick(View view) {
        ((AboutBinding) aboutFragment.actions).model.call(aboutFragment.phoneNumber);
    }

    public SheetPhoneClickListener(AboutFragment aboutFragment) {
        this.aboutFragment = aboutFragment;
    }
}
