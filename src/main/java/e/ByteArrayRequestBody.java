package e;

import java.io.IOException;

import javax.annotation.Nullable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * writeTo() writes byteCount bytes of content starting at index offset, and contentLength() reports byteCount, not
 * the array size. A 10-byte array with offset 2 and byteCount 5 sends bytes 2 through 6.
 */
public class ByteArrayRequestBody extends RequestBody {
    public final MediaType contentType;
    public final int byteCount;
    public final byte[] content;
    public final int offset;

    /**
     * Arguments are stored unchecked, so a range past the array end is not caught here. The array
     * is read at write time, so changes made before sending are sent.
     */
    public ByteArrayRequestBody(MediaType contentType, int byteCount, byte[] content, int offset) {
        super();
        this.contentType = contentType;
        this.byteCount = byteCount;
        this.content = content;
        this.offset = offset;
    }

    @Override
    public long contentLength() {
        // This must stay equal to the count writeTo sends.
        return byteCount;
    }

    @Override
    @Nullable
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.write(content, offset, byteCount);
    }
}
