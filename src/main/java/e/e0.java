package e;

import javax.annotation.Nullable;

import okhttp3.MediaType;
import okio.BufferedSource;

/**
 * Returns the type, length and source given to the constructor, with no checks.
 */
public class e0 extends f0 {
    public final MediaType l;
    public final long m;
    public final BufferedSource n;

    public e0(MediaType contentType, long contentLength, BufferedSource source) {
        super();
        l = contentType;
        m = contentLength;
        n = source;
    }

    @Override
    @Nullable
    public MediaType D() {
        return l;
    }

    @Override
    public BufferedSource G() {
        return n;
    }

    @Override
    public long g() {
        return m;
    }
}
