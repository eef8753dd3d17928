/*
 * Runs media playback as a started service. The first start that carries a "file" extra creates a
 * MediaSession with a MediaSessionCallback and runs PlaybackStarter on a new thread, while a start
 * without one stops the service. Later starts whose action is action_play, action_pause or
 * action_stop go to mediaController's transport controls when it is non-null. The static
 * showNotification and createAction helpers build the media-style notification with id 98, whose
 * buttons send those actions back to this service. onDestroy cancels that notification, posts
 * PlayingEvent(false) and releases the player and the session.
 */
package com.lorvirio.sfcriga.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.os.Build;
import android.os.IBinder;

import app.notification.PlayingEvent;
import app.player2.MediaSessionCallback;
import app.player2.PlaybackStarter;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.lorvirio.sfcriga.R;
import com.lorvirio.sfcriga.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;

public class MediaPlayerService extends Service {
    public SimpleExoPlayer player;
    public MediaController mediaController;
    public MediaSessionManager sessionManager;
    public MediaSession mediaSession;
    /**
     * The same id names the channel that is created and the one the builder uses on Android O and
     * later.
     */
    public String channelId = "music_channel";
    /**
     * Shown as the notification's content title; it keeps its previous value when a start has no
     * "title" extra.
     */
    public String title = "";
    /**
     * Reset to empty on each first-time start without a "file" extra, which makes the service
     * stop.
     */
    public String fileName = "";

    @Override
    public void onDestroy() {
        MainActivity.livePlaying = false;
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(98);
        try {
            // A failure while posting the event is ignored, so teardown still releases the player
            // and the session.
            EventBus.getDefault().post(new PlayingEvent(false));
        } catch (Exception ignored) {
        }
        mediaController = null;
        if (player != null) {
            if (player.isPlaying()) {
                // The player is stopped only while it is playing, but it is released in either
                // case.
                player.stop(false);
            }
            player.release();
        }
        if (mediaSession != null) {
            mediaSession.release();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // sessionManager is set only when a file is given, so later starts skip setup and only
        // route actions.
        if (sessionManager == null) {
            if ((intent != null) && (intent.getExtras() != null) && (intent.getExtras().containsKey("title"))) {
                title = intent.getExtras().get("title").toString();
            }
            if ((intent != null) && (intent.getExtras() != null) && (intent.getExtras().containsKey("file"))) {
                fileName = intent.getExtras().get("file").toString();
            } else {
                fileName = "";
            }
            if (!fileName.equalsIgnoreCase("")) {
                sessionManager = (MediaSessionManager) getSystemService(Context.MEDIA_SESSION_SERVICE);
                mediaSession = new MediaSession(getApplicationContext(), "simple player session");
                mediaSession.setCallback(new MediaSessionCallback(this));
                // Playback setup runs off the main thread and gets this service to work on.
                Thread thread = new Thread(new PlaybackStarter(this));
                thread.start();
            } else {
                stopSelf();
            }
        }
        // Actions are dropped until mediaController is assigned; matching ignores case, and any
        // other action is ignored.
        if ((intent != null) && (intent.getAction() != null) && (mediaController != null)) {
            String action = intent.getAction();
            if (action.equalsIgnoreCase("action_play")) {
                mediaController.getTransportControls().play();
            } else if (action.equalsIgnoreCase("action_pause")) {
                mediaController.getTransportControls().pause();
            } else if (action.equalsIgnoreCase("action_stop")) {
                mediaController.getTransportControls().stop();
            }
        }
        // The restart behaviour is left to the Service default.
        return super.onStartCommand(intent, flags, startId);
    }

    public static void showNotification(MediaPlayerService mediaPlayerService, Notification.Action action) {
        Notification.MediaStyle style = new Notification.MediaStyle();
        Intent playerService = new Intent(mediaPlayerService.getApplicationContext(), MediaPlayerService.class);
        playerService.setAction("action_stop");
        // This PendingIntent is the delete intent, so dismissing the notification starts the
        // service with action_stop.
        PendingIntent intent = PendingIntent.getService(mediaPlayerService.getApplicationContext(), 1, playerService, 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotifyManager = (NotificationManager) mediaPlayerService.getSystemService(Context.NOTIFICATION_SERVICE);
            // High importance, with sound, lights and vibration off, makes the notification
            // prominent without alerting the user.
            NotificationChannel mChannel = new NotificationChannel(mediaPlayerService.channelId, "Northbay Notifications", NotificationManager.IMPORTANCE_HIGH);
            mChannel.setSound(null, null);
            mChannel.enableLights(false);
            mChannel.enableVibration(false);
            if (mNotifyManager != null) {
                mNotifyManager.createNotificationChannel(mChannel);
            }
            mChannel.setDescription("");
            NotificationChannel channel = null;
            if (mNotifyManager != null) {
                channel = mNotifyManager.getNotificationChannel(mediaPlayerService.channelId);
            }
            if (channel != null) {
                boolean canBypass = channel.canBypassDnd();
            }
        }
        Notification.Builder builder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android O and later require the channel id; older versions use the builder without
            // it.
            builder = new Notification.Builder(mediaPlayerService, mediaPlayerService.channelId);
        } else {
            builder = new Notification.Builder(mediaPlayerService);
        }
        builder.setContentTitle(mediaPlayerService.title)
                .setContentText("")
                .setDeleteIntent(intent)
                .setSmallIcon(R.mipmap.sf_icon)
                .setLargeIcon(BitmapFactory.decodeResource(mediaPlayerService.getResources(), R.mipmap.sf_icon))
                .setStyle(style);

        builder.addAction(action);

        // The one added action has index 0, so it is the button shown in the collapsed view.
        style.setShowActionsInCompactView(0);

        // Display the notification
        Notification notification = builder.build();

        NotificationManager manager = ((NotificationManager) mediaPlayerService.getSystemService(NOTIFICATION_SERVICE));
        // Posting again with id 98 replaces the current notification, and onDestroy cancels this
        // same id.
        manager.notify(98, notification);
    }

    /**
     * Builds a button whose PendingIntent starts this service with intentAction. Every action
     * shares request code 1, but intents that differ only in action still match as different
     * PendingIntents.
     */
    public static Notification.Action createAction(MediaPlayerService mediaPlayerService, int res, String name, String intentAction) {
        Notification.Action action;
        Intent playbackAction = new Intent(mediaPlayerService.getApplicationContext(), MediaPlayerService.class);
        playbackAction.setAction(intentAction);
        PendingIntent action1PendingIntent = PendingIntent.getService(mediaPlayerService.getApplicationContext(), 1, playbackAction, 0);

        Notification.Action.Builder b = new Notification.Action.Builder(res, name, action1PendingIntent);
        action = b.build();

        return action;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Releases the player and the session and sets them to null, so the null checks in onDestroy
     * skip a second release.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        mediaController = null;
        player.stop(false);
        player.release();
        player = null;
        mediaSession.release();
        mediaSession = null;
        return super.onUnbind(intent);
    }
}
