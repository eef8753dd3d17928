package app.archive.ui;

import android.content.DialogInterface;

import c.f.a.b.n1;

/**
 * Stops and releases the player when its dialog is cancelled.
 */
public final class PlayerCancelListener implements DialogInterface.OnCancelListener {
    /**
     * May be null; cancelling then does nothing.
     */
    public final n1 player;

    public PlayerCancelListener(n1 player) {
        this.player = player;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Null is skipped so a dialog built without a player can still close.
        if (player!=null) {
            player.Z(false);
            player.Q();
        }
    }
}
