// Stand-in for Glide's loader (not served here): one per process, hands out request managers.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

public class Glide {
    private static Glide instance;

    public final RequestManagerRetriever requestManagerRetriever = new RequestManagerRetriever(this);
    public final GlideContext glideContext;

    private Glide(Context context) {
        this.glideContext = new GlideContext(context.getApplicationContext());
    }

    public static synchronized Glide get(Context context) {
        if (instance == null) {
            instance = new Glide(context);
        }
        return instance;
    }
}
