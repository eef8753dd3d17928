/*
 * Click handler that cancels the dialog it holds, so that dialog's cancel listener runs and the
 * dialog then closes.
 */
package app.archive.ui;

import android.app.Dialog;
import android.view.View;

public final class DialogCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.cancel();
    }
}
