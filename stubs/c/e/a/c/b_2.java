// Stand-in for the swipe-row library's manager for a RecyclerView adapter (not served here).
package c.e.a.c;

import androidx.recyclerview.widget.RecyclerView;

public class b_2 extends a_2 {
    public b_2(RecyclerView.Adapter adapter) {
        d = adapter;
    }
}
