// Stand-in for Glide's request manager (not served here): the loader and the context requests start from.
package c.d.a;

import android.content.Context;

public class h_2 {
    public b_2 k_2;
    public Context l;

    public h_2(b_2 loader, Context context) {
        this.k_2 = loader;
        this.l = context;
    }
}
