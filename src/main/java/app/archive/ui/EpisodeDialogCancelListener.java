/*
 * Click handler for the close text of EpisodeAdapter's description dialog. Cancelling runs any
 * cancel listener and then dismisses the dialog.
 */
package app.archive.ui;

import android.app.Dialog;
import android.view.View;

public final class EpisodeDialogCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    public EpisodeDialogCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.cancel();
    }
}
