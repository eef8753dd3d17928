// Stand-in for AndroidX MultiDex (not served here): installing extra dex files has nothing to do on this host.
package b.q;

import android.content.Context;

public class a_2 {

    public static void e(Context context) {
    }
}
