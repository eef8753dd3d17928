// Stand-in for Glide's request builder (not served here): fetches a URL off the main thread,
// decodes it with BitmapFactory and puts the bitmap on the target's ImageView on the main thread.
package c.d.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Executor;

public class g_2 extends c.d.a.p.a_2 {
    private static final ExecutorService FETCHER = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "image-fetch");
        thread.setDaemon(true);
        return thread;
    });
    // The last URL asked for each view (main thread only): a recycled row shows only its own image.
    private static final Map<ImageView, String> pending = new WeakHashMap<>();

    public Object P;
    public boolean S;
    public d_2 N;
    public Class M;

    public g_2(b_2 loader, h_2 requestManager, Class transcode, Context context) {
        this.N = loader.d;
        this.M = transcode;
    }

    public c.d.a.p.h.e_2 s(c.d.a.p.h.e_2 target, Object listener, c.d.a.p.a_2 options, Executor executor) {
        if (!S || P == null) {
            return target;
        }
        final String url = P.toString();
        final ImageView view = target.a;
        pending.put(view, url);
        FETCHER.execute(() -> {
            final Bitmap bitmap = fetch(url);
            if (bitmap == null) {
                return;
            }
            executor.execute(() -> {
                if (url.equals(pending.get(view))) {
                    pending.remove(view);
                    target.c(bitmap);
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
