// Stand-in for Material BottomSheetBehavior (not served here): the expanded/collapsed state of one
// sheet view. The state is kept only; nothing slides.
package com.google.android.material.bottomsheet;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public class BottomSheetBehavior {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;

    private static final Map<View, BottomSheetBehavior> BEHAVIORS = new WeakHashMap<>();

    public int state = STATE_COLLAPSED;

    // The behavior of this view: one per view.
    public static BottomSheetBehavior from(View view) {
        synchronized (BEHAVIORS) {
            BottomSheetBehavior behavior = BEHAVIORS.get(view);
            if (behavior == null) {
                behavior = new BottomSheetBehavior();
                BEHAVIORS.put(view, behavior);
            }
            return behavior;
        }
    }

    // Sets the state.
    public void setState(int state) {
        this.state = state;
    }
}
