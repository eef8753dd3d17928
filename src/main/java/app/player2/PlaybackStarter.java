/*
 * A Runnable that builds a fresh ExoPlayer for the service, loads the URI in service.fileName and
 * prepares it. It then attaches the listeners that start the session once audio is ready and that
 * handle playback errors.
 */
package app.player2;

import android.net.Uri;
import android.widget.Toast;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.lorvirio.sfcriga.application.G;
import com.lorvirio.sfcriga.service.MediaPlayerService;

import java.util.Objects;

public final class PlaybackStarter implements Runnable {

    public final MediaPlayerService service;

    @Override
    public final void run() {
        Uri uri = Uri.parse(service.fileName);
        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(service);
        // This replaces any earlier player reference held by the service.
        service.player = builder.build();
        // A parse or preparation exception only shows a toast, and the listeners below are still
        // attached to the new player.
        try {
            MediaItem media = MediaItem.fromUri(uri);
            service.player.setMediaItem(media);
            service.player.prepare();
        } catch (Exception e) {
            Toast.makeText(G.appContext, "File not found", Toast.LENGTH_LONG).show();
        }
        SimpleExoPlayer player = service.player;
        PlayerReadyListener onLoadReadyListener = new PlayerReadyListener(service);
        Objects.requireNonNull(player);
        player.audioListeners.add(onLoadReadyListener);
        service.player.addListener(new PlayerEventListener(service));
    }

    public PlaybackStarter(MediaPlayerService service) {
        this.service = service;
    }
}
