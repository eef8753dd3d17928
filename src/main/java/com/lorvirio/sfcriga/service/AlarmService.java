package com.lorvirio.sfcriga.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import app.notification.NotificationBuilder;

import com.lorvirio.sfcriga.activity.MainActivity;

public class AlarmService extends Service
{
    /**
     * These fields keep their last values between start commands while the service runs, so an
     * intent without "title" or "desc" reuses the previous text.
     */
    public String title = "Northbay Radio Reminder";
    public String description = "";

    @Override
    public void onCreate()
    {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        super.onStartCommand(intent, flags, startId);

        if (intent != null)
        {
            if (intent.hasExtra("title"))
            {
                title = intent.getExtras().getString("title");
            }
            if (intent.hasExtra("desc"))
            {
                description = intent.getExtras().getString("desc");
            }
        }

        Intent notificationIntent = new Intent(AlarmService.this, MainActivity.class);
        // Start the Activity in a new task
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        NotificationBuilder notificationBuilder = new NotificationBuilder(AlarmService.this);

        // An empty title posts nothing.
        if (!TextUtils.isEmpty(title) && notificationBuilder.context != null)
        {
            // setFlags replaces the flags set above, so only CLEAR_TOP and SINGLE_TOP apply here.
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
            // extras on every alarm.
            PendingIntent pendingIntent = PendingIntent.getActivity(notificationBuilder.context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            Notification notification = notificationBuilder.buildNotification(
                    new NotificationCompat.Builder(notificationBuilder.context, "sfcriga_channel"),
                    title, description, pendingIntent,
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            NotificationManager notificationManager = (NotificationManager) notificationBuilder.context.getSystemService(NOTIFICATION_SERVICE);
            if (notificationManager != null)
            {
                // The fixed id 200 makes each reminder replace the previous one instead of
                // stacking.
                notificationManager.notify(200, notification);
            }
        }

        // The notification is posted, so the service stops once no later start is pending; the
        // system does not recreate it after it is killed.
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
