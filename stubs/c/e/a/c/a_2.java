// Stand-in for the swipe-row library's row manager (not served here): keeps which row position is
// open, so one row at a time is open and a re-bound row opens or closes to match.
package c.e.a.c;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;

import java.util.HashSet;
import java.util.Set;

public class a_2 {
    // the swipe layouts this manager holds
    public final Set<SwipeLayout> c = new HashSet<>();
    // the adapter whose rows these are
    public RecyclerView.Adapter d;
    // the position of the open row, or -1
    public int openPosition = -1;

    // Closes every other row held here that is not closed.
    public void a(SwipeLayout layout) {
        for (SwipeLayout other : c) {
            if (other != layout && !other.isClosed()) {
                other.close();
            }
        }
    }

    // Layout listener: after each layout pass the row opens or closes to match the open position.
    public class a_3 implements SwipeLayout.OnLayout {
        public int a;

        public a_3(int position) {
            a = position;
        }

        @Override
        public void a(SwipeLayout layout) {
            if (layout.isSwiping()) {
                return;
            }
            if (a == openPosition) {
                layout.open();
            } else {
                layout.close();
            }
        }
    }

    // Swipe listener: records the open position when its row is fully open, clears it when closed.
    public class b_2 implements SwipeLayout.SwipeListener {
        public int a;

        public b_2(int position) {
            a = position;
        }

        @Override
        public void a(SwipeLayout layout) {
        }

        @Override
        public void c(SwipeLayout layout) {
        }

        @Override
        public void d(SwipeLayout layout) {
            openPosition = a;
        }

        @Override
        public void e(SwipeLayout layout) {
            if (openPosition == a) {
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
    public class c_2 {
        public b_2 a;
        public a_3 b;

        public c_2(int position, b_2 swipeListener, a_3 layoutListener) {
            a = swipeListener;
            b = layoutListener;
        }
    }
}
