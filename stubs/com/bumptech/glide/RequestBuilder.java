// Stand-in for Glide's request builder (not served here): fetches a URL off the main thread,
// decodes it with BitmapFactory and puts the bitmap on the target's ImageView on the main thread.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.ViewTarget;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Executor;

/**
 * Unlike Glide, into ignores the listener and options, fetches through HttpURLConnection on two
 * daemon threads with no cache, and drops failed loads without an error drawable.
 */
public class RequestBuilder extends BaseRequestOptions {
    private static final ExecutorService FETCHER = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "image-fetch");
        thread.setDaemon(true);
        return thread;
    });
    // The last URL asked for each view (main thread only): a recycled row shows only its own image.
    private static final Map<ImageView, String> pending = new WeakHashMap<>();

    public Object model;
    public boolean isModelSet;
    public GlideContext glideContext;
    public Class transcodeClass;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        this.glideContext = glide.glideContext;
        this.transcodeClass = transcodeClass;
    }

    public ViewTarget into(ViewTarget target, Object listener, BaseRequestOptions options, Executor executor) {
        if (!isModelSet || model == null) {
            return target;
        }
        final String url = model.toString();
        final ImageView view = target.view;
        pending.put(view, url);
        FETCHER.execute(() -> {
            final Bitmap bitmap = fetch(url);
            if (bitmap == null) {
                return;
            }
            executor.execute(() -> {
                // An older request for this view is never cancelled, as Glide would; only the last
                // URL's bitmap is shown.
                if (url.equals(pending.get(view))) {
                    pending.remove(view);
                    target.setResource(bitmap);
                }
            });
        });
        return target;
    }

    private static Bitmap fetch(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
