package app.player;

import android.view.View;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.lorvirio.sfcriga.activity.PlayerActivity;

public final class PlayerCloseListener implements View.OnClickListener{

    public final PlayerActivity player;

    public PlayerCloseListener(PlayerActivity player){
        this.player = player;
    }

    @Override
    public final void onClick(View v){
        PlayerActivity p = player;
        SimpleExoPlayer pl = p.player;
        if (pl != null) {
            pl.stop(false);
            pl.release();
            // Clearing the field keeps a second click from releasing the player twice.
            p.player = null;
        }
        p.finish();
    }
}
