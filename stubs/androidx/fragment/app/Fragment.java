// Stand-in for AndroidX Fragment (not served here): a framework Fragment with the layout inflater it caches
// and the fragment manager it was added with.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;

public class Fragment extends android.app.Fragment {

    /** Cached layout inflater; null until performGetLayoutInflater obtains one. */
    public LayoutInflater mLayoutInflater;
    /** The fragment manager this fragment was added with; null before. */
    public FragmentManager mFragmentManager;

    public LayoutInflater performGetLayoutInflater(Bundle savedInstanceState) {
        mLayoutInflater = onGetLayoutInflater(savedInstanceState);
        return mLayoutInflater;
    }
}
