// Stand-in for Glide's request manager retriever (not served here): a request manager for an activity.
package com.bumptech.glide.manager;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class RequestManagerRetriever {
    private final Glide glide;

    public RequestManagerRetriever(Glide glide) {
        this.glide = glide;
    }

    public RequestManager get(Activity activity) {
        // A new manager on each call; Glide keeps one per activity.
        return new RequestManager(glide, activity);
    }
}
