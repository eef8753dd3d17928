package com.lorvirio.sfcriga.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import c.f.a.b.b1;
import c.f.a.b.d2.k;
import c.f.a.b.e1;
import c.f.a.b.k0;
import c.f.a.b.n1;
import c.f.a.b.p1;
import c.f.a.b.s0;

import app.player.PlayerCloseListener;

import com.lorvirio.sfcriga.R;
import com.lorvirio.sfcriga.application.G;
import com.google.android.exoplayer2.ui.PlayerView;

//==============================================================================
//                     P l a y e r A c t i v i t y   C l a s s
//==============================================================================
public class PlayerActivity extends AppCompatActivity {
    public PlayerView playerView;
    public ImageView closeImage;
    /**
     * Null once released; every close path releases it and clears it before finishing.
     */
    public n1 player;

    /**
     * Stops playback, releases the player and finishes the activity.
     */
    @Override
    public void onBackPressed() {
        // A second back press after release finds no player and only finishes again.
        if (player != null) {
            player.Z(false);
            player.Q();
            player = null;
        }
        finish();
        super.onBackPressed();
    }

    /**
     * Releases a player that no close path released, as when the system destroys the activity.
     */
    @Override
    public void onDestroy() {
        if (player != null) {
            player.Q();
            player = null;
        }
        super.onDestroy();
    }

    //==============================================================================
//                      P l a y e r A c t i v i t y  E x e c u t i o n
//==============================================================================
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_player);
        // The "file" extra must be present; a missing extras bundle throws here before any player
        // exists.
        String file = getIntent().getExtras().getString("file");
        playerView = findViewById(R.id.video);
        closeImage = findViewById(R.id.img_del1);
        // Initiate the player
        player = new n1.b_2(this).a();
        playerView.setPlayer(player);
        // Media item/source
        Uri uri = Uri.parse(file);
        // Any failure while setting or preparing the media shows a toast and closes the activity,
        // which leaves player null and skips the rest of the setup.
        try {
            s0 mediaItem = s0.b(uri);
            player.T(mediaItem);
            player.P();
            // Automatically start player
            player.d(true);
        } catch (Exception e) {
            // # Close player activity
            Toast.makeText(G.appContext, "File not found", Toast.LENGTH_LONG).show();
            player.Z(false);
            if (player != null) {
                player.Q();
                player = null;
            }
            finish();
            return;
        }
        // Close the player on playback errors
        player.t(
                new e1.a_2() {

                    // Playback errors close the activity the same way a failed setup does.
                    @Override
                    public void n(k0 error) {
                        // # Close player activity
                        Toast.makeText(G.appContext, "File not found", Toast.LENGTH_LONG).show();
                        player.Z(false);
                        if (player != null) {
                            player.Q();
                            player = null;
                        }
                        finish();
                    }

                    @Override
                    public void C(int repeatMode) {

                    }

                    @Override
                    public void D(boolean shuffleModeEnabled, int reason) {

                    }

                    @Override
                    public void G(c.f.a.b.b2.s0 trackGroups, k trackSelections) {

                    }

                    @Override
                    public void J(boolean isLoading) {

                    }

                    @Override
                    public void L(b1 playbackParameters) {

                    }

                    @Override
                    public void T(boolean loadingEnabled) {

                    }

                    @Override
                    public void c() {

                    }

                    @Override
                    public void f(int i) {

                    }

                    @Override
                    public void g(boolean b, int i) {

                    }

                    @Override
                    public void h(int i) {

                    }

                    @Override
                    public void m(int mode) {

                    }

                    @Override
                    public void q(boolean b) {

                    }

                    @Override
                    public void s(s0 mediaItem, int i) {

                    }

                    @Override
                    public void y(p1 timeline, int reason) {

                    }
                });
        closeImage.setOnClickListener(new PlayerCloseListener(this));
    }
}
