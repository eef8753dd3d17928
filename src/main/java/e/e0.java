package e;

import javax.annotation.Nullable;

/**
 * Returns the type, length and source given to the constructor, with no checks.
 */
public class e0 extends f0 {
    public final u l;
    public final long m;
    public final f.h_2 n;

    public e0(u contentType, long contentLength, f.h_2 source) {
        super();
        l = contentType;
        m = contentLength;
        n = source;
    }

    @Override
    @Nullable
    public u D() {
        return l;
    }

    @Override
    public f.h_2 G() {
        return n;
    }

    @Override
    public long g() {
        return m;
    }
}
