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

import b.h.b.h_2;
import b.h.b.i;

import com.lorvirio.sfcriga.R;

public class NotificationBuilder {

    public Context context;

    public final Notification buildNotification(h_2 builder, String title, String body, PendingIntent contentIntent, Uri alarmSound) {

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel mChannel = new NotificationChannel("sfcriga_channel", "sfcriga Notifications", importance);
            mChannel.setDescription("");
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.BLUE);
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

        i style = new i();
        if (body != null) {
            style.b.add(h_2.b(body));
        }

        if (contentIntent != null) {
            builder.n.tickerText = h_2.b(title);
            builder.n.when = 0;
            builder.c(true);
            builder.e = h_2.b(title);
            builder.g = contentIntent;
        } else {
            builder.n.tickerText = h_2.b(title);
            builder.n.when = 0;
            builder.c(true);
            builder.e = h_2.b(title);
        }

        builder.e(alarmSound);
        builder.f(style);
        builder.n.icon = R.mipmap.sf_icon;
        builder.d(BitmapFactory.decodeResource(context.getResources(), R.mipmap.sf_icon));
        builder.f = h_2.b(body);

        return builder.a();
    }

    public NotificationBuilder(Context context) {
        this.context = context;
    }
}
