// Stand-in for Glide's image-view target (not served here): holds the ImageView a result goes to.
package c.d.a.p.h;

import android.graphics.Bitmap;
import android.widget.ImageView;

public abstract class e_2 {
    public final ImageView a;

    public e_2(ImageView view) {
        this.a = view;
    }

    // Shows the loaded bitmap; called on the main thread.
    public abstract void c(Bitmap bitmap);
}
