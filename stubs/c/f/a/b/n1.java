// Stand-in for ExoPlayer's SimpleExoPlayer (not served here): a player that decodes nothing. P() checks on its
// own thread that the item's URI can be opened, then tells the listeners on the main thread.
package c.f.a.b;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import c.f.a.b.t1.p;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;

public class n1 implements e1 {

    private static final AtomicInteger nextSessionId = new AtomicInteger(1);

    public final Set<p> f = new CopyOnWriteArraySet<>();
    private final Set<e1.a_2> listeners = new CopyOnWriteArraySet<>();
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final int audioSessionId = nextSessionId.getAndIncrement();
    private volatile s0 item;
    private boolean opened;
    private boolean playWhenReady;
    private boolean stopped;
    private volatile boolean released;

    n1(Context context) {
        this.context = context;
    }

    @Override
    public void T(s0 mediaItem) {
        item = mediaItem;
    }

    @Override
    public void P() {
        final s0 media = item;
        stopped = false;
        Thread opener = new Thread(() -> {
            k0 error;
            try {
                error = open(media.a);
            } catch (Exception e) {
                error = new k0("Cannot open " + (media == null ? null : media.a), e);
            }
            final k0 result = error;
            mainHandler.post(() -> deliver(result));
        }, "player-open");
        opener.setDaemon(true);
        opener.start();
    }

    private k0 open(Uri uri) throws Exception {
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            try {
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                connection.setRequestMethod("GET");
                int code = connection.getResponseCode();
                if (code < 200 || code > 299) {
                    return new k0("HTTP " + code + " for " + uri, null);
                }
                return null;
            } finally {
                connection.disconnect();
            }
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            return new k0("Cannot open " + uri, null);
        }
        in.close();
        return null;
    }

    private void deliver(k0 error) {
        if (released) {
            return;
        }
        if (error == null) {
            opened = true;
            for (p listener : f) {
                listener.e(audioSessionId);
            }
        } else {
            opened = false;
            for (e1.a_2 listener : listeners) {
                listener.n(error);
            }
        }
    }

    @Override
    public void d(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    @Override
    public void Z(boolean reset) {
        stopped = true;
    }

    @Override
    public void Q() {
        released = true;
        listeners.clear();
        f.clear();
    }

    @Override
    public boolean n() {
        return opened && playWhenReady && !stopped && !released;
    }

    @Override
    public void t(e1.a_2 listener) {
        listeners.add(listener);
    }

    public static final class b_2 {
        private final Context context;

        public b_2(Context context) {
            this.context = context;
        }

        public n1 a() {
            return new n1(context);
        }
    }
}
