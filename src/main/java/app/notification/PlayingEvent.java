/*
 * Carries whether playback is running, and is posted on EventBus by MediaSessionCallback.
 */
package app.notification;

public class PlayingEvent {

    public boolean playing = false;

    public PlayingEvent(boolean playing) {
        this.playing = playing;
    }
}
