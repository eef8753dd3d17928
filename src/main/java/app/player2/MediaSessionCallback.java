/*
 * Turns media session transport commands into player, app-state and notification changes for
 * MediaPlayerService. Play and pause flip MainActivity.livePlaying, toggle the player's
 * playWhenReady, post a PlayingEvent and redraw the notification with the opposite button. Stop
 * also cancels notification 98, stops the player and ends the service. The other commands only
 * defer to the base class.
 */
package app.player2;

import android.app.NotificationManager;
import android.content.Context;
import android.media.Rating;
import android.media.session.MediaSession;

import app.notification.PlayingEvent;

import com.lorvirio.sfcriga.activity.MainActivity;
import com.lorvirio.sfcriga.service.MediaPlayerService;

import org.greenrobot.eventbus.EventBus;

public class MediaSessionCallback extends MediaSession.Callback {

    public final MediaPlayerService service;

    @Override
    public void onFastForward() {
        super.onFastForward();
    }

    @Override
    public void onPause() {
        super.onPause();

        MainActivity.livePlaying = false;

        // player is null until PlaybackStarter builds it, and then this command only updates flags
        // and the notification.
        if (this.service.player != null)
            this.service.player.setPlayWhenReady(false);

        EventBus.getDefault().post(new PlayingEvent(false));

        // While paused, the notification offers the Play action.
        MediaPlayerService.showNotification(service, MediaPlayerService.createAction(service, android.R.drawable.ic_media_play, "Play", "action_play"));

    }

    @Override
    public void onRewind() {
        super.onRewind();
    }

    @Override
    public void onSeekTo(long pos) {
        super.onSeekTo(pos);
    }

    @Override
    public void onSetRating(Rating rating) {
        super.onSetRating(rating);
    }

    @Override
    public void onSkipToNext() {
        super.onSkipToNext();
    }

    @Override
    public void onSkipToPrevious() {
        super.onSkipToPrevious();
    }

    @Override
    public void onPlay() {
        super.onPlay();

        // This is set before the event is posted, so a subscriber reading livePlaying during
        // delivery sees the new value.
        MainActivity.livePlaying = true;

        EventBus.getDefault().post(new PlayingEvent(true));

        if (this.service.player != null)
            this.service.player.setPlayWhenReady(true);

        MediaPlayerService.showNotification(service, MediaPlayerService.createAction(service, android.R.drawable.ic_media_pause, "Pause", "action_pause"));
    }

    @Override
    public void onStop() {
        super.onStop();

        MainActivity.livePlaying = false;

        EventBus.getDefault().post(new PlayingEvent(false));

        NotificationManager notificationManager = (NotificationManager) this.service.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(98);
        if (service.player != null) {
            // Passing false stops the player without resetting its media item or position.
            service.player.stop(false);
        }
        this.service.stopSelf();
    }

    public MediaSessionCallback(MediaPlayerService mMediaPlayerService) {
        this.service = mMediaPlayerService;
    }
}
