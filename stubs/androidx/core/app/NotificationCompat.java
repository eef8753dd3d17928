// Stand-in for AndroidX NotificationCompat.Builder and InboxStyle (not served here): the builder collects the
// fields the app sets and builds the notification with the framework's Notification.Builder.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.net.Uri;

import java.util.ArrayList;

/**
 * Builds through the framework Notification.Builder from only the fields it keeps; unlike
 * AndroidX, setStyle takes only InboxStyle, whose lines go straight into mTexts.
 */
public class NotificationCompat {

    public static class Builder {

        /** The notification under construction: its tickerText, when and icon are set directly. */
        public final Notification mNotification = new Notification();
        public final Context mContext;
        public final String mChannelId;
        public CharSequence mContentTitle;
        public CharSequence mContentText;
        public PendingIntent mContentIntent;
        private boolean autoCancel;
        private Uri sound;
        private InboxStyle style;
        private Bitmap largeIcon;

        public Builder(Context context, String channelId) {
            this.mContext = context;
            this.mChannelId = channelId;
            mNotification.when = System.currentTimeMillis();
        }

        /** Limits a text to 5120 characters, as notifications keep no more. */
        public static CharSequence limitCharSequenceLength(CharSequence text) {
            if (text != null && text.length() > 5120) {
                return text.subSequence(0, 5120);
            }
            return text;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            this.autoCancel = autoCancel;
            return this;
        }

        public Builder setSound(Uri sound) {
            this.sound = sound;
            return this;
        }

        public Builder setStyle(InboxStyle style) {
            this.style = style;
            return this;
        }

        public Builder setLargeIcon(Bitmap icon) {
            this.largeIcon = icon;
            return this;
        }

        /**
         * Of mNotification only tickerText, when and icon are copied, so flags set on it are lost,
         * and the large icon goes unscaled, unlike AndroidX.
         */
        public Notification build() {
            Notification.Builder builder = new Notification.Builder(mContext, mChannelId)
                    .setContentTitle(mContentTitle)
                    .setContentText(mContentText)
                    .setContentIntent(mContentIntent)
                    .setTicker(mNotification.tickerText)
                    .setWhen(mNotification.when)
                    .setSmallIcon(mNotification.icon)
                    .setAutoCancel(autoCancel)
                    .setSound(sound);
            if (largeIcon != null) {
                builder.setLargeIcon(Icon.createWithBitmap(largeIcon));
            }
            if (style != null) {
                Notification.InboxStyle inbox = new Notification.InboxStyle();
                for (CharSequence line : style.mTexts) {
                    inbox.addLine(line);
                }
                builder.setStyle(inbox);
            }
            return builder.build();
        }
    }

    /** The lines of an inbox-style notification. */
    public static class InboxStyle {
        public final ArrayList<CharSequence> mTexts = new ArrayList<>();
    }
}
