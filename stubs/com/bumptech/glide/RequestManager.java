// Stand-in for Glide's request manager (not served here): the loader and the context requests start from.
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {
    public Glide glide;
    public Context context;

    public RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }
}
