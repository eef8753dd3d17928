package e;

import java.io.IOException;

import javax.annotation.Nullable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.ByteString;

/**
 * The length from contentLength() and the bytes written by writeTo() both come from the same content.
 */
public class a0 extends RequestBody {
    public final MediaType a;
    public final ByteString b;

    public a0(MediaType contentType, ByteString content) {
        super();
        a = contentType;
        b = content;
    }

    @Override
    public long contentLength() {
        return b.size();
    }

    @Override
    @Nullable
    public MediaType contentType() {
        return a;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.write(b);
    }
}
