/*
 * Supplies ResponseBody with a fixed media type, declared length and source, returning each
 * exactly as the constructor received it; because source() always hands back the one stored
 * object, the inherited close() closes that same source.
 */
package e;

import javax.annotation.Nullable;

import okhttp3.MediaType;
import okio.BufferedSource;

public class SourceResponseBody extends ResponseBody {
    public final MediaType contentType;
    public final long contentLength;
    public final BufferedSource source;

    public SourceResponseBody(MediaType contentType, long contentLength, BufferedSource source) {
        super();
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.source = source;
    }

    @Override
    @Nullable
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public BufferedSource source() {
        return source;
    }

    @Override
    public long contentLength() {
        return contentLength;
    }
}
