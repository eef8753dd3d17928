// Stand-in for AndroidX NotificationCompat.InboxStyle (not served here): the lines of an inbox-style notification.
package b.h.b;

import java.util.ArrayList;

public class i {

    public final ArrayList<CharSequence> b = new ArrayList<>();
}
