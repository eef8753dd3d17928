// Stand-in for AndroidX FragmentManager (not served here): wraps the activity's framework FragmentManager.
package androidx.fragment.app;

public class FragmentManager {

    public final android.app.FragmentManager frameworkManager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.frameworkManager = manager;
    }
}
