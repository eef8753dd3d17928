// Stand-in for AndroidX NotificationCompat.Builder (not served here): collects the fields the app sets and
// builds the notification with the framework's Notification.Builder.
package b.h.b;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.net.Uri;

public class h_2 {

    /** The notification under construction: its tickerText, when and icon are set directly. */
    public final Notification n = new Notification();
    public final Context a;
    public final String b;
    public CharSequence e;
    public CharSequence f;
    public PendingIntent g;
    private boolean autoCancel;
    private Uri sound;
    private i style;
    private Bitmap largeIcon;

    public h_2(Context context, String channelId) {
        this.a = context;
        this.b = channelId;
        n.when = System.currentTimeMillis();
    }

    /** Limits a text to 5120 characters, as notifications keep no more. */
    public static CharSequence b(CharSequence text) {
        if (text != null && text.length() > 5120) {
            return text.subSequence(0, 5120);
        }
        return text;
    }

    public h_2 c(boolean autoCancel) {
        this.autoCancel = autoCancel;
        return this;
    }

    public h_2 e(Uri sound) {
        this.sound = sound;
        return this;
    }

    public h_2 f(i style) {
        this.style = style;
        return this;
    }

    public h_2 d(Bitmap icon) {
        this.largeIcon = icon;
        return this;
    }

    public Notification a() {
        Notification.Builder builder = new Notification.Builder(a, b)
                .setContentTitle(e)
                .setContentText(f)
                .setContentIntent(g)
                .setTicker(n.tickerText)
                .setWhen(n.when)
                .setSmallIcon(n.icon)
                .setAutoCancel(autoCancel)
                .setSound(sound);
        if (largeIcon != null) {
            builder.setLargeIcon(Icon.createWithBitmap(largeIcon));
        }
        if (style != null) {
            Notification.InboxStyle inbox = new Notification.InboxStyle();
            for (CharSequence line : style.b) {
                inbox.addLine(line);
            }
            builder.setStyle(inbox);
        }
        return builder.build();
    }
}
