// Stand-in for AndroidX SwipeRefreshLayout (not served here): a FrameLayout from XML around a list.
// Pulling it down (down, move down past PULL_DP while the list is scrolled to its top, up) sets it
// refreshing and calls onRefresh once; while refreshing a small ProgressBar shows on top.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class SwipeRefreshLayout extends FrameLayout {
    public static final int PULL_DP = 64;

    public boolean mRefreshing;
    private OnRefreshListener listener;
    private ProgressBar progress;
    private final int touchSlop;
    private final float pullDistance;
    private float downX;
    private float downY;
    private boolean pulling;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = PULL_DP * getResources().getDisplayMetrics().density;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        if (refreshing && progress == null) {
            progress = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall);
            addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        }
        if (progress != null) {
            progress.setVisibility(refreshing ? VISIBLE : GONE);
        }
    }

    // The list inside: the first child that is not the progress bar.
    private boolean listCanScrollUp() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != progress) {
                return child.canScrollVertically(-1);
            }
        }
        return false;
    }

    private void touchDown(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        pulling = false;
    }

    // Starts a pull when the move goes down more than sideways, past the slop, with the list at its top.
    private boolean startPull(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        // isEnabled() is not checked here; AndroidX starts no pull on a disabled layout.
        if (!mRefreshing && !pulling && dy > touchSlop && dy > Math.abs(dx) && !listCanScrollUp()) {
            pulling = true;
        }
        return pulling;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDown(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                return startPull(ev);
            default:
                return pulling;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDown(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                startPull(ev);
                return true;
            case MotionEvent.ACTION_UP:
                // Here a finger travel of 64 dp is enough; AndroidX halves the drag, so there the
                // finger must go about twice as far.
                if (pulling && ev.getY() - downY >= pullDistance) {
                    setRefreshing(true);
                    if (listener != null) {
                        listener.onRefresh();
                    }
                }
                pulling = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                return true;
            default:
                return true;
        }
    }
}
