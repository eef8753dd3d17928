// Stand-in for the swipe-row library's manager for a RecyclerView adapter (not served here).
package com.daimajia.swipe.implments;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeItemRecyclerMangerImpl extends SwipeItemMangerImpl {
    public SwipeItemRecyclerMangerImpl(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
    }
}
