/*
 * Dismiss handler that clears AboutFragment.sheetDialog once the contact sheet closes, whether by
 * its cancel row or any other dismissal.
 */
package app.ui.fragment;

import android.content.DialogInterface;

public final class SheetDismissListener implements DialogInterface.OnDismissListener {
    public final AboutFragment aboutFragment;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        aboutFragment.sheetDialog = null;
    }

    public SheetDismissListener(AboutFragment aboutFragment) {
        this.aboutFragment = aboutFragment;
    }
}
