package com.lorvirio.sfcriga.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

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
    public SimpleExoPlayer player;

    /**
     * Stops playback, releases the player and finishes the activity.
     */
    @Override
    public void onBackPressed() {
        // A second back press after release finds no player and only finishes again.
        if (player != null) {
            player.stop(false);
            player.release();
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
            player.release();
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
        player = new SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        // Media item/source
        Uri uri = Uri.parse(file);
        // Any failure while setting or preparing the media shows a toast and closes the activity,
        // which leaves player null and skips the rest of the setup.
        try {
            MediaItem mediaItem = MediaItem.fromUri(uri);
            player.setMediaItem(mediaItem);
            player.prepare();
            // Automatically start player
            player.setPlayWhenReady(true);
        } catch (Exception e) {
            // # Close player activity
            Toast.makeText(G.appContext, "File not found", Toast.LENGTH_LONG).show();
            player.stop(false);
            if (player != null) {
                player.release();
                player = null;
            }
            finish();
            return;
        }
        // Close the player on playback errors
        player.addListener(
                new Player.EventListener() {

                    // Playback errors close the activity the same way a failed setup does.
                    @Override
                    public void onPlayerError(ExoPlaybackException error) {
                        // # Close player activity
                        Toast.makeText(G.appContext, "File not found", Toast.LENGTH_LONG).show();
                        player.stop(false);
                        if (player != null) {
                            player.release();
                            player = null;
                        }
                        finish();
                    }

                    @Override
                    public void onRepeatModeChanged(int repeatMode) {

                    }

                    @Override
                    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {

                    }

                    @Override
                    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

                    }

                    @Override
                    public void onIsLoadingChanged(boolean isLoading) {

                    }

                    @Override
                    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

                    }

                    @Override
                    public void onIsPlayingChanged(boolean isPlaying) {

                    }

                    @Override
                    public void onSeekProcessed() {

                    }

                    @Override
                    public void onPlaybackStateChanged(int playbackState) {

                    }

                    @Override
                    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

                    }

                    @Override
                    public void onPositionDiscontinuity(int reason) {

                    }

                    @Override
                    public void onPlaybackSuppressionReasonChanged(int reason) {

                    }

                    @Override
                    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

                    }

                    @Override
                    public void onMediaItemTransition(MediaItem mediaItem, int reason) {

                    }

                    @Override
                    public void onTimelineChanged(Timeline timeline, int reason) {

                    }
                });
        closeImage.setOnClickListener(new PlayerCloseListener(this));
    }
}
