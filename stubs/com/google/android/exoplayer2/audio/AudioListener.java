// Stand-in for ExoPlayer's AudioListener (not served here): told the audio session id once the item is open.
package com.google.android.exoplayer2.audio;

public interface AudioListener {
    default void onAudioSessionId(int audioSessionId) {
    }

    default void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
    }
}
