/*
 * Click handler for an episode's video button. It joins the archive base URL and the episode's
 * video path, stops MediaPlayerService, clears notification 98 and then starts PlayerActivity with
 * that address.
 */
package app.archive.ui;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorvirio.sfcriga.R;
import com.lorvirio.sfcriga.activity.PlayerActivity;
import com.lorvirio.sfcriga.datamodel.response.ResponseArchiveList;
import com.lorvirio.sfcriga.service.MediaPlayerService;

/**
 * Stops the background player and opens the episode's video in the player screen.
 */
public final class EpisodeVideoListener implements View.OnClickListener {
    public final EpisodeAdapter adapter;
    public final ResponseArchiveList.Episode episode;

    public EpisodeVideoListener(EpisodeAdapter adapter, ResponseArchiveList.Episode episode) {
        this.adapter = adapter;
        this.episode = episode;
    }

    @Override
    public final void onClick(View view) {
        // Same joining rule as the audio handler, but it uses getVideo instead of getFile.
        String path = adapter.activity.getResources().getString(R.string.archive_base_url) + episode.getVideo();
        Intent intent = new Intent(adapter.activity, MediaPlayerService.class);
        adapter.activity.stopService(intent);
        NotificationManager manager = (NotificationManager) adapter.activity.getSystemService(
                Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // The notification is cleared by its fixed id, so the id must match the one it was
            // posted with.
            manager.cancel(98);
        }

        Intent playerIntent = new Intent(adapter.activity, PlayerActivity.class);
        // The address travels in the "file" extra, so the receiving screen has to read that same
        // key.
        playerIntent.putExtra("file", path);
        adapter.activity.startActivity(playerIntent);
    }
}
