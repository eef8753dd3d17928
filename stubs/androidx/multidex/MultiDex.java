// Stand-in for AndroidX MultiDex (not served here): installing extra dex files has nothing to do on this host.
package androidx.multidex;

import android.content.Context;

public class MultiDex {

    public static void install(Context context) {
    }
}
