/*
 * Starts playback through the media session once the player reports an audio session id.
 * PlaybackStarter registers this listener right after building the player.
 */
package app.player2;

import android.media.session.MediaController;

import com.google.android.exoplayer2.audio.AudioListener;
import com.lorvirio.sfcriga.service.MediaPlayerService;

public class PlayerReadyListener implements AudioListener {
    public final MediaPlayerService service;

    @Override
    public void onAudioSessionId(int audioSessionId) {
        // Builds a controller from the session token and stores it on the service. The play
        // command itself goes through the session's own controller and reaches the session
        // callback's onPlay.
        this.service.mediaController = new MediaController(this.service.getApplicationContext(), this.service.mediaSession.getSessionToken());
        this.service.mediaSession.getController().getTransportControls().play();
    }

    public PlayerReadyListener(MediaPlayerService mMediaPlayerService) {
        this.service = mMediaPlayerService;
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        AudioListener.super.onSkipSilenceEnabledChanged(skipSilenceEnabled);
    }
}
