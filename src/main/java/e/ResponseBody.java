/*
 * Models an HTTP response body whose subclasses supply the media type, length and an okio source,
 * with close() shutting that source through OkHttp's quiet close helper. The nested BomAwareReader
 * turns the source into characters: on its first read it checks the leading bytes for a byte-order
 * mark, skips the mark and takes the charset it names, or else keeps the charset it was built
 * with. It then wraps the source's input stream in an InputStreamReader that serves that read and
 * every later one. Once closed, the reader refuses further reads.
 */
package e;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.annotation.Nullable;

import okhttp3.MediaType;
import okio.BufferedSource;
import okio.ByteString;

import okhttp3.internal.Util;

public abstract class ResponseBody implements Closeable {
    @Nullable
    public Reader reader;

    @Nullable
    public abstract MediaType contentType();

    public abstract BufferedSource source();

    @Override
    public void close() {
        // Calls source() at close time and closes whatever it returns; checked exceptions from
        // closing are swallowed rather than thrown.
        Util.closeQuietly(source());
    }

    public abstract long contentLength();

    public static final class BomAwareReader extends Reader {
        // The byte-order marks, a longer mark before a shorter one that begins it.
        private static final ByteString UTF_8_BOM = ByteString.decodeHex("efbbbf");
        private static final ByteString UTF_32_BE_BOM = ByteString.decodeHex("0000feff");
        private static final ByteString UTF_32_LE_BOM = ByteString.decodeHex("fffe0000");
        private static final ByteString UTF_16_BE_BOM = ByteString.decodeHex("feff");
        private static final ByteString UTF_16_LE_BOM = ByteString.decodeHex("fffe");
        /**
         * UTF-32 has no StandardCharsets constant, so both byte orders are looked up by name when
         * the class loads.
         */
        private static final Charset UTF_32_BE = Charset.forName("UTF-32BE");
        private static final Charset UTF_32_LE = Charset.forName("UTF-32LE");

        public boolean closed;
        /**
         * Null until the first read; after that the same InputStreamReader serves every call, so
         * mark detection runs only once.
         */
        @Nullable
        public Reader delegate;
        public final BufferedSource source;
        public final Charset charset;

        @Override
        public int read(char[] buffer, int offset, int length) throws IOException {
            if (closed) {
                throw new IOException("Stream closed");
            }
            Reader reader = this.delegate;
            if (reader == null) {
                // Skip a leading byte order mark and use the charset it stands for
                BufferedSource source = this.source;
                Charset charset = this.charset;
                // The prefixes are tested in this fixed order and the first match wins. The
                // matched bytes are consumed so the decoder never sees them. With no match, the given
                // charset is used and nothing is skipped.
                ByteString firstBom = UTF_8_BOM;
                // Example: leading bytes ff fe 00 00 fail the first two tests and match the third,
                // so four bytes are skipped and UTF-32LE is used; leading ff fe 41 00 fail the
                // first four and match the last, skipping two bytes for UTF-16LE.
                if (source.rangeEquals(0L, firstBom)) {
                    source.skip(firstBom.size());
                    charset = StandardCharsets.UTF_8;
                } else {
                    ByteString secondBom = UTF_32_BE_BOM;
                    if (source.rangeEquals(0L, secondBom)) {
                        source.skip(secondBom.size());
                        charset = UTF_32_BE;
                    } else {
                        ByteString thirdBom = UTF_32_LE_BOM;
                        if (source.rangeEquals(0L, thirdBom)) {
                            source.skip(thirdBom.size());
                            charset = UTF_32_LE;
                        } else {
                            ByteString fourthBom = UTF_16_BE_BOM;
                            if (source.rangeEquals(0L, fourthBom)) {
                                source.skip(fourthBom.size());
                                charset = StandardCharsets.UTF_16BE;
                            } else {
                                ByteString fifthBom = UTF_16_LE_BOM;
                                if (source.rangeEquals(0L, fifthBom)) {
                                    source.skip(fifthBom.size());
                                    charset = StandardCharsets.UTF_16LE;
                                }
                            }
                        }
                    }
                }
                // The input stream reads from the source past any bytes skipped above, so decoding
                // starts at the first real character.
                reader = new InputStreamReader(this.source.inputStream(), charset);
                this.delegate = reader;
            }
            return reader.read(buffer, offset, length);
        }

        public BomAwareReader(BufferedSource source, Charset charset) {
            this.source = source;
            this.charset = charset;
        }

        @Override
        public void close() throws IOException {
            // Set before anything is closed, so a read after close() throws even if closing the
            // stream below fails.
            closed = true;
            Reader reader = this.delegate;
            if (reader != null) {
                // Closing the InputStreamReader closes the okio input stream beneath it, and with
                // it the source.
                reader.close();
            } else {
                // No read has happened, so no InputStreamReader exists and the source is closed
                // directly.
                source.close();
            }
        }
    }
}
