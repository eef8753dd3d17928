// Stand-in for AndroidX LinearLayoutManager (not served here): names the vertical layout the
// stand-in RecyclerView always uses.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    public final Context context;

    public LinearLayoutManager(Context context) {
        this.context = context;
    }
}
