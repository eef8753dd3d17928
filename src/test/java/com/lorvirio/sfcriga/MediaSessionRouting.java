package com.lorvirio.sfcriga;

import android.media.session.MediaSession;
import android.os.Handler;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaSession;

/**
 * Stand-in for the system's media session service, which Robolectric lacks: a controller's
 * transport commands reach the callback of the session, as on a device.
 */
public final class MediaSessionRouting {

    /**
     * Holds the last callback set on any session. It is shared by all sessions and not cleared
     * between tests.
     */
    private static MediaSession.Callback callback;

    @Implements(MediaSession.class)
    public static class Session extends ShadowMediaSession {
        @Implementation
        protected void setCallback(MediaSession.Callback sessionCallback, Handler handler) {
            // The handler is ignored, so commands reach the callback at once, on the caller's
            // thread.
            callback = sessionCallback;
        }
    }

    /**
     * Named by string because TransportControls is a nested class.
     */
    @Implements(className = "android.media.session.MediaController$TransportControls")
    public static class Controls {
        @Implementation
        protected void play() {
            // Throws NullPointerException if no session has set a callback yet.
            callback.onPlay();
        }

        @Implementation
        protected void pause() {
            callback.onPause();
        }

        @Implementation
        protected void stop() {
            callback.onStop();
        }
    }
}
