/*
 * Click listener for the sheet's cancel row. Dismissing the dialog also fires
 * SheetDismissListener, which clears the fragment's sheetDialog.
 */
package app.ui.fragment;

import android.view.View;

public final class SheetCancelListener implements View.OnClickListener {
    public final AboutFragment aboutFragment;

    @Override
    public final void onClick(View view) {
        aboutFragment.sheetDialog.dismiss();
    }

    public SheetCancelListener(AboutFragment aboutFragment) {
        this.aboutFragment = aboutFragment;
    }
}
