package e;

import java.io.IOException;

import javax.annotation.Nullable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * writeTo() writes b bytes of c starting at index d, and contentLength() reports b, not the array size. A 10-byte
 * array with d = 2 and b = 5 sends bytes 2 through 6.
 */
public class b0 extends RequestBody {
    public final MediaType a;
    public final int b;
    public final byte[] c;
    public final int d;

    public b0(MediaType contentType, int length, byte[] content, int offset) {
        super();
        a = contentType;
        b = length;
        c = content;
        d = offset;
    }

    @Override
    public long contentLength() {
        return b;
    }

    @Override
    @Nullable
    public MediaType contentType() {
        return a;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.write(c, d, b);
    }
}
