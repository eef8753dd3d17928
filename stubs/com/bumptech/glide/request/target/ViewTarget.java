// Stand-in for Glide's image-view target (not served here): holds the ImageView a result goes to.
package com.bumptech.glide.request.target;

import android.graphics.Bitmap;
import android.widget.ImageView;

public abstract class ViewTarget {
    public final ImageView view;

    public ViewTarget(ImageView view) {
        this.view = view;
    }

    // Shows the loaded bitmap; called on the main thread.
    public abstract void setResource(Bitmap bitmap);
}
