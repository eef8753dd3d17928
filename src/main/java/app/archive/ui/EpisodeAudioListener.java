/*
 * Click handler for an episode's audio button. It appends the episode's file path to the archive
 * base URL string, stops MediaPlayerService and clears notification 98, then builds a dialog that
 * holds an ExoPlayer view. The player is released by the dialog's cancel or dismiss listener, or
 * directly in the catch when preparing fails.
 */
package app.archive.ui;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.lorvirio.sfcriga.R;
import com.lorvirio.sfcriga.application.G;
import com.lorvirio.sfcriga.datamodel.response.ResponseArchiveList;
import com.lorvirio.sfcriga.service.MediaPlayerService;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Stops the background player and plays the episode's audio in a dialog.
 */
public final class EpisodeAudioListener implements View.OnClickListener {
    public final EpisodeAdapter adapter;
    public final ResponseArchiveList.Episode episode;

    public EpisodeAudioListener(EpisodeAdapter adapter, ResponseArchiveList.Episode episode) {
        this.adapter = adapter;
        this.episode = episode;
    }

    @Override
    public final void onClick(View view) {
        // Plain concatenation: the file path is appended to the base string with no separator
        // added.
        String path = adapter.activity.getResources().getString(R.string.archive_base_url) + episode.getFile();
        Intent intent = new Intent(adapter.activity, MediaPlayerService.class);
        // stopService acts only on a running service. If none is running, this does nothing.
        adapter.activity.stopService(intent);
        NotificationManager manager = (NotificationManager) adapter.activity.getSystemService(
                Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(98);
        }

        Dialog dialog;
        if (adapter.activity != null) {
            dialog = new Dialog(adapter.activity);
        } else {
            dialog = new Dialog(G.appContext);
        }


        dialog.setContentView(R.layout.audio_player);
        dialog.setCancelable(true);
        PlayerView playerView = dialog.findViewById(R.id.video);
        ImageView imageView = dialog.findViewById(R.id.img_del1);
        // Each click builds its own player, tied to this dialog only through the listeners set
        // below.
        SimpleExoPlayer player = new SimpleExoPlayer.Builder(adapter.activity).build();
        playerView.setPlayer(player);
        Uri uri = Uri.parse(path);

        // A failure here releases the player and never shows the dialog.
        try {
            player.setMediaItem(MediaItem.fromUri(uri));
            player.prepare();
            // With playWhenReady true, playback starts as soon as enough media is buffered, with
            // no further call.
            player.setPlayWhenReady(true);
        } catch (Exception e) {
            Toast.makeText(G.appContext, "File not found", Toast.LENGTH_LONG).show();
            // The dismiss listener is not attached yet, so dismissing here does not release the
            // player, and the next line has to do it.
            dialog.dismiss();
            player.release();
            return;
        }


        // Errors that happen later, during playback, arrive through PlayerEventListener, which
        // closes the dialog.
        player.addListener(new PlayerEventListener(adapter, dialog));
        imageView.setOnClickListener(new DialogDismissListener(dialog));
        // Both listeners stop and release the same player. One covers a cancel of the dialog and
        // the other a dismiss, such as the close image.
        dialog.setOnCancelListener(new PlayerCancelListener(player));
        dialog.setOnDismissListener(new PlayerDismissListener(player));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
}
