package app.player;

import android.view.View;

import c.f.a.b.n1;

import com.lorvirio.sfcriga.activity.PlayerActivity;

public final class PlayerCloseListener implements View.OnClickListener{

    public final PlayerActivity player;

    public PlayerCloseListener(PlayerActivity player){
        this.player = player;
    }

    @Override
    public final void onClick(View v){
        PlayerActivity p = player;
        // Dereferences the player before the null check below, so this listener assumes the player
        // is still set on the first click.
        p.player.Z(false);
        n1 pl = p.player;
        if (pl != null) {
            pl.Q();
            // Clearing the field makes a second click fail on the earlier call rather than release
            // the player twice.
            p.player = null;
        }
        p.finish();
    }
}
