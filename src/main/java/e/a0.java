package e;

import javax.annotation.Nullable;

/**
 * The length from a() and the bytes written by c() both come from the same content.
 */
public class a0 extends c0 {
    public final u a;
    public final f.i b;

    public a0(u contentType, f.i content) {
        super();
        a = contentType;
        b = content;
    }

    @Override
    public long a() {
        return b.n();
    }

    @Override
    @Nullable
    public u b() {
        return a;
    }

    @Override
    public void c(f.g_2 sink) {
        sink.w(b);
    }
}
