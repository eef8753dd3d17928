// Stand-in for Glide's context (not served here): holds the application Context.
package c.d.a;

import android.content.Context;

public class d_2 {
    public Context c;

    public d_2(Context context) {
        this.c = context;
    }
}
