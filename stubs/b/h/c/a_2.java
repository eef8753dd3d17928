// Stand-in for AndroidX ContextCompat (not served here).
package b.h.c;

import android.content.Context;

public class a_2 {

    public static int b(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
