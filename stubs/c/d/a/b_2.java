// Stand-in for Glide's loader (not served here): one per process, hands out request managers.
package c.d.a;

import android.app.Activity;
import android.content.Context;

public class b_2 {
    private static b_2 instance;

    public final Retriever p = new Retriever();
    public final d_2 d;

    private b_2(Context context) {
        this.d = new d_2(context.getApplicationContext());
    }

    public static synchronized b_2 b(Context context) {
        if (instance == null) {
            instance = new b_2(context);
        }
        return instance;
    }

    public class Retriever {
        public h_2 b(Activity activity) {
            return new h_2(b_2.this, activity);
        }
    }
}
