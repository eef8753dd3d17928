/*
 * An OkHttp RequestBody that sends a fixed ByteString with a fixed media type.
 */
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
public class ByteStringRequestBody extends RequestBody {
    public final MediaType contentType;
    public final ByteString content;

    public ByteStringRequestBody(MediaType contentType, ByteString content) {
        super();
        this.contentType = contentType;
        this.content = content;
    }

    @Override
    public long contentLength() {
        // The size is known in advance, so OkHttp can send a Content-Length header instead of
        // chunked encoding.
        return content.size();
    }

    @Override
    @Nullable
    public MediaType contentType() {
        // May be null, in which case OkHttp adds no Content-Type for this body.
        return contentType;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.write(content);
    }
}
