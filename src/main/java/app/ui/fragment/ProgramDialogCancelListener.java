/*
 * Click listener that cancels the dialog given to its constructor; cancelling also dismisses it.
 */
package app.ui.fragment;

import android.app.Dialog;
import android.view.View;

public final class ProgramDialogCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.cancel();
    }

    public ProgramDialogCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
