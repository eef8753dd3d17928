// Stand-in for the swipe-row library's row manager (not served here): keeps which row position is
// open, so one row at a time is open and a re-bound row opens or closes to match.
package com.daimajia.swipe.implments;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;

import java.util.HashSet;
import java.util.Set;

public class SwipeItemMangerImpl {
    // the swipe layouts this manager holds
    public final Set<SwipeLayout> mShownLayouts = new HashSet<>();
    // the adapter whose rows these are
    public RecyclerView.Adapter mAdapter;
    // the position of the open row, or -1
    public int openPosition = -1;

    // Closes every other row held here that is not closed.
    public void closeAllExcept(SwipeLayout layout) {
        for (SwipeLayout other : mShownLayouts) {
            if (other != layout && !other.isClosed()) {
                other.close();
            }
        }
    }

    // Layout listener: after each layout pass the row opens or closes to match the open position.
    public class OnLayoutListener implements SwipeLayout.OnLayout {
        public int position;

        public OnLayoutListener(int position) {
            this.position = position;
        }

        @Override
        public void onLayout(SwipeLayout layout) {
            if (layout.isSwiping()) {
                return;
            }
            if (position == openPosition) {
                layout.open();
            } else {
                layout.close();
            }
        }
    }

    // Swipe listener: records the open position when its row is fully open, clears it when closed.
    public class SwipeMemory implements SwipeLayout.SwipeListener {
        public int position;

        public SwipeMemory(int position) {
            this.position = position;
        }

        @Override
        public void onStartOpen(SwipeLayout layout) {
        }

        @Override
        public void onStartClose(SwipeLayout layout) {
        }

        @Override
        public void onOpen(SwipeLayout layout) {
            openPosition = position;
        }

        @Override
        public void onClose(SwipeLayout layout) {
            if (openPosition == position) {
                openPosition = -1;
            }
        }

        @Override
        public void onHandRelease(SwipeLayout layout, float xVelocity, float yVelocity) {
        }

        @Override
        public void onUpdate(SwipeLayout layout, int left, int top) {
        }
    }

    // The tag a bound row's layout keeps: the two listeners attached to it, each holding the row's position.
    public class ValueBox {
        public SwipeMemory swipeMemory;
        public OnLayoutListener onLayoutListener;

        public ValueBox(int position, SwipeMemory swipeMemory, OnLayoutListener onLayoutListener) {
            this.swipeMemory = swipeMemory;
            this.onLayoutListener = onLayoutListener;
        }
    }
}
