/*
 * Cancel listener bound to one ExoPlayer. On cancel it stops playback without resetting the player
 * and then releases it. A released player cannot be used again, so the dialog has to build a new
 * player for any later playback.
 */
package app.archive.ui;

import android.content.DialogInterface;

import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Stops and releases the player when its dialog is cancelled.
 */
public final class PlayerCancelListener implements DialogInterface.OnCancelListener {
    public final SimpleExoPlayer player;

    public PlayerCancelListener(SimpleExoPlayer player) {
        this.player = player;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        if (player!=null) {
            player.stop(false);
            player.release();
        }
    }
}
