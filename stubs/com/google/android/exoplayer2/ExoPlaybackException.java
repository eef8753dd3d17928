// Stand-in for ExoPlayer's ExoPlaybackException (not served here): why a player could not play its item.
package com.google.android.exoplayer2;

public class ExoPlaybackException extends Exception {

    public ExoPlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
