/*
 * Closes the player screen on click. It stops and releases the activity's ExoPlayer if one is set,
 * clears the activity's player field, and always finishes the activity.
 */
package app.player;

import android.view.View;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.lorvirio.sfcriga.activity.PlayerActivity;

public final class PlayerCloseListener implements View.OnClickListener{

    public final PlayerActivity activity;

    public PlayerCloseListener(PlayerActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v){
        SimpleExoPlayer pl = activity.player;
        if (pl != null) {
            pl.stop(false);
            pl.release();
            // Clearing the field keeps a second click from releasing the player twice.
            activity.player = null;
        }
        activity.finish();
    }
}
