// Stand-in for ExoPlayer's SimpleExoPlayer (not served here): a player that decodes nothing. prepare() checks on its
// own thread that the item's URI can be opened, then tells the listeners on the main thread.
package com.google.android.exoplayer2;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.audio.AudioListener;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;

public class SimpleExoPlayer implements Player {

    private static final AtomicInteger nextSessionId = new AtomicInteger(1);

    public final Set<AudioListener> audioListeners = new CopyOnWriteArraySet<>();
    private final Set<Player.EventListener> listeners = new CopyOnWriteArraySet<>();
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final int audioSessionId = nextSessionId.getAndIncrement();
    private volatile MediaItem item;
    private boolean opened;
    private boolean playWhenReady;
    private boolean stopped;
    private volatile boolean released;

    SimpleExoPlayer(Context context) {
        this.context = context;
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        item = mediaItem;
    }

    @Override
    public void prepare() {
        final MediaItem media = item;
        stopped = false;
        Thread opener = new Thread(() -> {
            ExoPlaybackException error;
            try {
                error = open(media.uri);
            } catch (Exception e) {
                error = new ExoPlaybackException("Cannot open " + (media == null ? null : media.uri), e);
            }
            final ExoPlaybackException result = error;
            mainHandler.post(() -> deliver(result));
        }, "player-open");
        opener.setDaemon(true);
        opener.start();
    }

    private ExoPlaybackException open(Uri uri) throws Exception {
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            try {
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                connection.setRequestMethod("GET");
                int code = connection.getResponseCode();
                if (code < 200 || code > 299) {
                    return new ExoPlaybackException("HTTP " + code + " for " + uri, null);
                }
                return null;
            } finally {
                connection.disconnect();
            }
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            return new ExoPlaybackException("Cannot open " + uri, null);
        }
        in.close();
        return null;
    }

    private void deliver(ExoPlaybackException error) {
        if (released) {
            return;
        }
        if (error == null) {
            opened = true;
            for (AudioListener listener : audioListeners) {
                listener.onAudioSessionId(audioSessionId);
            }
        } else {
            opened = false;
            for (Player.EventListener listener : listeners) {
                listener.onPlayerError(error);
            }
        }
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    @Override
    public void stop(boolean reset) {
        stopped = true;
    }

    @Override
    public void release() {
        released = true;
        listeners.clear();
        audioListeners.clear();
    }

    @Override
    public boolean isPlaying() {
        return opened && playWhenReady && !stopped && !released;
    }

    @Override
    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer(context);
        }
    }
}
