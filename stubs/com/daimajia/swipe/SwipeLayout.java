// Stand-in for the daimajia SwipeLayout row (not served here): a FrameLayout from XML whose FIRST
// child is the bottom view and whose LAST child is the surface on top. Dragging the surface to the
// left (down, move, up; horizontal drags are taken from the children) slides it aside to reveal the
// bottom view; on release it snaps open (past half the bottom view's width) or closed.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {
    public List<SwipeListener> mSwipeListeners = new ArrayList<>();
    // layout listeners, told after each layout pass (may be null)
    public List<OnLayout> mOnLayoutListeners;

    private final int touchSlop;
    private float offset;
    private float downX;
    private float downY;
    private float startOffset;
    private boolean swiping;
    private VelocityTracker velocity;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public enum ShowMode { LayDown }

    public interface SwipeListener {
        // the surface starts to open (leaves the closed place)
        void onStartOpen(SwipeLayout layout);

        // the surface starts to close (leaves the open place)
        void onStartClose(SwipeLayout layout);

        // the surface is fully open
        void onOpen(SwipeLayout layout);

        // the surface is fully closed
        void onClose(SwipeLayout layout);

        void onHandRelease(SwipeLayout layout, float xVelocity, float yVelocity);

        // the surface moved to (left, top) relative to its laid-out place
        void onUpdate(SwipeLayout layout, int left, int top);
    }

    public interface OnLayout {
        void onLayout(SwipeLayout layout);
    }

    // LayDown, the only mode here: the bottom view lies still under the surface.
    public void setShowMode(ShowMode mode) {
    }

    public boolean isOpen() {
        return dragRange() > 0 && offset == -dragRange();
    }

    public boolean isClosed() {
        return offset == 0;
    }

    public boolean isSwiping() {
        return swiping;
    }

    public void open() {
        moveTo(-dragRange());
    }

    public void close() {
        moveTo(0);
    }

    private View bottomView() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    private View surfaceView() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private int dragRange() {
        View bottom = bottomView();
        return bottom == null ? 0 : bottom.getWidth();
    }

    // Puts the surface at x (clamped between fully open and closed) and tells the listeners.
    private void moveTo(float x) {
        float target = Math.max(-dragRange(), Math.min(0, x));
        float before = offset;
        boolean wasClosed = isClosed();
        boolean wasOpen = isOpen();
        offset = target;
        View surface = surfaceView();
        View bottom = bottomView();
        if (surface != null) {
            surface.setTranslationX(offset);
        }
        if (bottom != null) {
            bottom.setVisibility(offset == 0 ? INVISIBLE : VISIBLE);
        }
        if (target == before) {
            return;
        }
        List<SwipeListener> listeners = new ArrayList<>(mSwipeListeners);
        if (wasClosed) {
            for (SwipeListener l : listeners) {
                l.onStartOpen(this);
            }
        }
        if (wasOpen) {
            for (SwipeListener l : listeners) {
                l.onStartClose(this);
            }
        }
        for (SwipeListener l : listeners) {
            l.onUpdate(this, (int) offset, 0);
        }
        if (isOpen()) {
            for (SwipeListener l : listeners) {
                l.onOpen(this);
            }
        } else if (isClosed()) {
            for (SwipeListener l : listeners) {
                l.onClose(this);
            }
        }
    }

    // A swipe starts on a sideways move past the slop: leftwards from closed, either way otherwise.
    private boolean startSwipe(MotionEvent ev) {
        if (swiping) {
            return true;
        }
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(dy) || (isClosed() && dx > 0) || dragRange() == 0) {
            return false;
        }
        swiping = true;
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    private void touchDown(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        startOffset = offset;
        swiping = false;
        if (velocity != null) {
            velocity.recycle();
        }
        velocity = VelocityTracker.obtain();
        velocity.addMovement(ev);
    }

    // Follows the finger once a swipe has started; true while swiping.
    private boolean dragMove(MotionEvent ev) {
        if (velocity != null) {
            velocity.addMovement(ev);
        }
        if (startSwipe(ev)) {
            moveTo(startOffset + ev.getX() - downX);
            return true;
        }
        return false;
    }

    private void touchEnd(MotionEvent ev) {
        if (swiping) {
            velocity.addMovement(ev);
            velocity.computeCurrentVelocity(1000);
            float xv = velocity.getXVelocity();
            float yv = velocity.getYVelocity();
            for (SwipeListener l : new ArrayList<>(mSwipeListeners)) {
                l.onHandRelease(this, xv, yv);
            }
            swiping = false;
            if (-offset > dragRange() / 2f) {
                open();
            } else {
                close();
            }
        }
        swiping = false;
        if (velocity != null) {
            velocity.recycle();
            velocity = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDown(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                return dragMove(ev);
            default:
                return swiping;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDown(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragMove(ev);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchEnd(ev);
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        moveTo(offset);
        if (mOnLayoutListeners != null) {
            for (OnLayout l : new ArrayList<>(mOnLayoutListeners)) {
                l.onLayout(this);
            }
        }
    }
}
