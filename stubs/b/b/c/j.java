// Stand-in for AndroidX AppCompatActivity (not served here): a framework Activity with its fragment manager m()
// and the default back handling behind p.a().
package b.b.c;

import android.app.Activity;

import b.l.b.c0;

public class j extends Activity {

    public final BackHandler p = new BackHandler();
    private c0 fragments;

    public c0 m() {
        if (fragments == null) {
            fragments = new c0(getFragmentManager());
        }
        return fragments;
    }

    public final class BackHandler {
        public void a() {
            j.super.onBackPressed();
        }
    }
}
