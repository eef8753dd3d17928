// Stand-in for AndroidX Fragment (not served here): a framework Fragment whose lifecycle calls also reach
// the obfuscated hooks P (create view), J (attach), b0 (resume), e0 (pause) and Q (destroy).
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.l.b.c0;

public class Fragment extends android.app.Fragment {

    /** Cached layout inflater; null until j0 obtains one. */
    public LayoutInflater U;
    /** Set when a lifecycle hook reached this base class. */
    public boolean M;
    /** The fragment manager this fragment was added with; null before. */
    public c0 B;

    public final Activity g() {
        return getActivity();
    }

    public final Resources y() {
        return getResources();
    }

    public LayoutInflater j0(Bundle savedInstanceState) {
        U = onGetLayoutInflater(savedInstanceState);
        return U;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return P(inflater, container, savedInstanceState);
    }

    public View P(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        J(context);
    }

    public void J(Context context) {
        M = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        b0();
    }

    public void b0() {
        M = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        e0();
    }

    public void e0() {
        M = true;
    }

    @Override
    public void onDestroy() {
        Q();
        super.onDestroy();
    }

    public void Q() {
        M = true;
    }
}
