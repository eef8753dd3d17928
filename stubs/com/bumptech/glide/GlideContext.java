// Stand-in for Glide's context (not served here): the application Context with the factory of image-view targets.
package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;

import com.bumptech.glide.request.target.ImageViewTargetFactory;

public class GlideContext extends ContextWrapper {
    public final ImageViewTargetFactory imageViewTargetFactory = new ImageViewTargetFactory();

    public GlideContext(Context context) {
        super(context);
    }
}
