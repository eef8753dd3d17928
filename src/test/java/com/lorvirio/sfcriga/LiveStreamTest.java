/*
 * Checks live-stream playback end to end under Robolectric: a tap on the Live play button records
 * a start of MediaPlayerService, runService builds that service from the recorded intent and runs
 * it, and the tests compare notification 98, the play button's icon and the service's player.
 * Later commands go through the same ServiceController with new intents, while stopping shows up
 * as a recorded stopService call. The second test changes language mid-play and expects the stream
 * to restart with the Finnish URL.
 */
package com.lorvirio.sfcriga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.lorvirio.sfcriga.activity.MainActivity;
import com.lorvirio.sfcriga.service.MediaPlayerService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class LiveStreamTest {

    /**
     * The shadow of this manager records posted notifications, so tests can look them up by id.
     */
    private final NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.NOTIFICATION_SERVICE);

    @Before
    public void setUp() throws IOException {
        Station.serve(Station.DATA);
    }

    @After
    public void tearDown() throws IOException {
        Station.serve(null);
    }

    /** Runs the service the app started, as the system would, and waits until its notification shows. */
    private ServiceController<MediaPlayerService> runService(MainActivity activity, String url) {
        // Robolectric only records started services; the next recorded intent is taken and its
        // file URL and action checked before the service is run by hand.
        Intent intent = shadowOf(activity).getNextStartedService();
        assertEquals(url, intent.getStringExtra("file"));
        assertEquals("action_play", intent.getAction());
        // startCommand's second argument is the start id; later commands use 2 and 3 so each is
        // distinct.
        ServiceController<MediaPlayerService> service = Robolectric.buildService(MediaPlayerService.class, intent).create().startCommand(0, 1);
        // The notification is posted asynchronously, so the test polls until the manager holds id
        // 98.
        Station.waitFor(() -> shadowOf(notifications).getNotification(98) != null);
        return service;
    }

    private String notificationAction() {
        Notification notification = shadowOf(notifications).getNotification(98);
        // The first action button toggles: it reads Pause while playing and Play while paused.
        return notification.actions[0].title.toString();
    }

    private int icon(MainActivity activity) {
        // Reports which drawable resource the button's current image came from, so icon state
        // compares as resource ids.
        return shadowOf(activity.liveFragment.playButton.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playPauseAndStopTheLiveStream() {
        MainActivity activity = Station.launch(0);
        Station.waitFor(() -> activity.liveFragment.programItem != null);
        activity.liveFragment.playButton.performClick();
        assertNotNull("blinks until the service reports", activity.liveFragment.playButton.getAnimation());
        ServiceController<MediaPlayerService> service = runService(activity, "http://localhost:8089/live/it.mp3");
        assertEquals("Pause", notificationAction());
        assertEquals(R.drawable.stop, icon(activity));
        assertNull(activity.liveFragment.playButton.getAnimation());
        // The service's own player is read to confirm audio really runs, not just the UI.
        assertTrue(service.get().player.isPlaying());

        service.withIntent(new Intent("action_pause")).startCommand(0, 2);
        // The UI learns of the pause asynchronously, so the icon is polled rather than asserted at
        // once.
        Station.waitFor(() -> icon(activity) == R.drawable.ic_play);
        assertEquals("Play", notificationAction());
        assertFalse(service.get().player.isPlaying());
        service.withIntent(new Intent("action_play")).startCommand(0, 3);
        Station.waitFor(() -> icon(activity) == R.drawable.stop);
        assertEquals("Pause", notificationAction());

        // A tap while playing stops: the stop is recorded, notification 98 is removed, the icon
        // returns to play and the static livePlaying flag clears.
        activity.liveFragment.playButton.performClick();
        assertEquals(MediaPlayerService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
        assertNull(shadowOf(notifications).getNotification(98));
        assertEquals(R.drawable.ic_play, icon(activity));
        assertFalse(MainActivity.livePlaying);
        // Destroyed by hand because a recorded stopService does not run the service's lifecycle.
        service.destroy();
    }

    @Test
    public void aLanguageChangeWhilePlayingRestartsTheStream() {
        MainActivity activity = Station.launch(0);
        Station.waitFor(() -> activity.liveFragment.programItem != null);
        activity.liveFragment.playButton.performClick();
        ServiceController<MediaPlayerService> service = runService(activity, "http://localhost:8089/live/it.mp3");

        activity.mainView.flagImage.performClick();
        // Picking Finnish while playing must stop the old stream and start a new service with the
        // fi URL.
        ShadowDialog.getLatestDialog().findViewById(R.id.lyt_fi).performClick();
        assertNotNull(shadowOf(activity).getNextStoppedService());
        // The first service is torn down before the next recorded start is run, so only one player
        // exists.
        service.destroy();
        runService(activity, "http://localhost:8089/live/fi.mp3");
        assertTrue(MainActivity.livePlaying);
    }
}
