// Stand-in for AndroidX FragmentManager (not served here): wraps the activity's framework FragmentManager.
package b.l.b;

import android.app.FragmentManager;

public class c0 {

    public final FragmentManager k;

    public c0(FragmentManager manager) {
        this.k = manager;
    }
}
