// Stand-in for AndroidX MultiDexApplication (not served here): a plain Application.
package b.q;

import android.app.Application;

public class b_2 extends Application {
}
