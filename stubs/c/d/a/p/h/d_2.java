// Stand-in for Glide's drawable image-view target (not served here).
package c.d.a.p.h;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

public class d_2 extends e_2 {
    public d_2(ImageView view) {
        super(view);
    }

    @Override
    public void c(Bitmap bitmap) {
        a.setImageDrawable(new BitmapDrawable(a.getResources(), bitmap));
    }
}
