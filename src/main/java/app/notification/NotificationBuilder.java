/*
 * Fills a caller-supplied NotificationCompat.Builder with a title, body, optional tap intent and
 * sound, then returns the built Notification. On Android O and later it first registers a
 * high-importance channel with lights and vibration.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.lorvirio.sfcriga.R;

public class NotificationBuilder {

    public Context context;

    public final Notification buildNotification(NotificationCompat.Builder builder, String title, String body, PendingIntent contentIntent, Uri alarmSound) {

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26, and creating an existing channel id again does not add
        // a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel mChannel = new NotificationChannel("sfcriga_channel", "sfcriga Notifications", importance);
            mChannel.setDescription("");
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.BLUE);
            // The pattern alternates off and on times in milliseconds: wait 0, vibrate 1000, pause
            // 500, vibrate 1000.
            mChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            mChannel.enableVibration(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(mChannel);
            }

            NotificationChannel notificationChannel = null;
            if (notificationManager != null) {
                notificationChannel = notificationManager.getNotificationChannel("sfcriga_channel");
            }
            if (notificationChannel != null) {
                notificationChannel.canBypassDnd();
            }
        }

        NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
        // A null body adds no inbox line, but the content text below is still set from it.
        if (body != null) {
            style.mTexts.add(NotificationCompat.Builder.limitCharSequenceLength(body));
        }

        // Both branches set the same ticker, time, auto-cancel and title, and only a non-null
        // intent is attached to handle taps.
        if (contentIntent != null) {
            builder.mNotification.tickerText = NotificationCompat.Builder.limitCharSequenceLength(title);
            // A when value of 0 sets the timestamp to the epoch rather than the current time.
            builder.mNotification.when = 0;
            builder.setAutoCancel(true);
            builder.mContentTitle = NotificationCompat.Builder.limitCharSequenceLength(title);
            builder.mContentIntent = contentIntent;
        } else {
            builder.mNotification.tickerText = NotificationCompat.Builder.limitCharSequenceLength(title);
            builder.mNotification.when = 0;
            builder.setAutoCancel(true);
            builder.mContentTitle = NotificationCompat.Builder.limitCharSequenceLength(title);
        }

        builder.setSound(alarmSound);
        builder.setStyle(style);
        // The small icon is set on the raw Notification, and the same mipmap is decoded as the
        // large bitmap.
        builder.mNotification.icon = R.mipmap.sf_icon;
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.sf_icon));
        builder.mContentText = NotificationCompat.Builder.limitCharSequenceLength(body);

        return builder.build();
    }

    public NotificationBuilder(Context context) {
        this.context = context;
    }
}
