package e;

import javax.annotation.Nullable;

/**
 * c() writes b bytes of c starting at index d, and a() reports b, not the array size. A 10-byte
 * array with d = 2 and b = 5 sends bytes 2 through 6.
 */
public class b0 extends c0 {
    public final u a;
    public final int b;
    public final byte[] c;
    public final int d;

    public b0(u contentType, int length, byte[] content, int offset) {
        super();
        a = contentType;
        b = length;
        c = content;
        d = offset;
    }

    @Override
    public long a() {
        return b;
    }

    @Override
    @Nullable
    public u b() {
        return a;
    }

    @Override
    public void c(f.g_2 sink) {
        sink.d(c, d, b);
    }
}
