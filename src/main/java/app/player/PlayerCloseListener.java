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
        n1 pl = p.player;
        if (pl != null) {
            pl.Z(false);
            pl.Q();
            // Clearing the field keeps a second click from releasing the player twice.
            p.player = null;
        }
        p.finish();
    }
}
