// Stand-in for Glide's bitmap image-view target (not served here).
package c.d.a.p.h;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class b_2 extends e_2 {
    public b_2(ImageView view) {
        super(view);
    }

    @Override
    public void c(Bitmap bitmap) {
        a.setImageBitmap(bitmap);
    }
}
