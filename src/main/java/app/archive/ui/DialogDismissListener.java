/*
 * Click handler that dismisses the dialog it holds. In the audio dialog, this runs the dismiss
 * listener that stops and releases the player.
 */
package app.archive.ui;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
