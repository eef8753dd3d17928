/*
 * Dismiss listener for the audio dialog. It runs on the close image, on a playback error and on
 * any other dismiss, stopping the player without a reset and then releasing it for good.
 */
package app.archive.ui;

import android.content.DialogInterface;

import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Stops and releases the player when its dialog is dismissed.
 */
public final class PlayerDismissListener implements DialogInterface.OnDismissListener {
    public final SimpleExoPlayer player;

    public PlayerDismissListener(SimpleExoPlayer player) {
        this.player = player;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (player!=null) {
            player.stop(false);
            player.release();
        }
    }
}
