/*
 * Swipe callback attached to each program row. When a row starts to open, it asks the adapter's
 * swipe manager to close every other shown layout; the other swipe events do nothing.
 */
package app.archive.ui;

import com.daimajia.swipe.SwipeLayout;

public class ProgramSwipeListener implements SwipeLayout.SwipeListener {
    public final ProgramAdapter adapter;

    public ProgramSwipeListener(ProgramAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onStartOpen(SwipeLayout swipeLayout) {
        adapter.swipeManager.closeAllExcept(swipeLayout);
    }

    @Override
    public void onHandRelease(SwipeLayout swipeLayout, float xVelocity, float yVelocity) {

    }

    @Override
    public void onStartClose(SwipeLayout swipeLayout) {

    }

    @Override
    public void onOpen(SwipeLayout swipeLayout) {

    }

    @Override
    public void onClose(SwipeLayout swipeLayout) {

    }

    @Override
    public void onUpdate(SwipeLayout swipeLayout, int left, int top) {

    }
}
