package app.archive.ui;

import android.content.DialogInterface;

import c.f.a.b.n1;

/**
 * Stops and releases the player when its dialog is dismissed.
 */
public final class PlayerDismissListener implements DialogInterface.OnDismissListener {
    /**
     * May be null; both callbacks then do nothing.
     */
    public final n1 player;

    public PlayerDismissListener(n1 player) {
        this.player = player;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Null is skipped so a dialog built without a player can still close.
        if (player!=null) {
            player.Z(false);
            player.Q();
        }
    }
}
