package e;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import javax.annotation.Nullable;

import okhttp3.MediaType;
import okio.BufferedSource;
import okio.ByteString;

public abstract class f0 implements Closeable {
    @Nullable
    public Reader k;

    @Nullable
    public abstract MediaType D();

    public abstract BufferedSource G();

    @Override
    public void close() {
        e.i0.c_2.d(G());
    }

    public abstract long g();

    /**
     * Picks the charset on the first read rather than at construction, so nothing is consumed
     * until a read happens.
     */
    public static final class a_2 extends Reader {
        public boolean m;
        @Nullable
        public Reader n;
        public final BufferedSource k;
        public final Charset l;

        @Override
        public int read(char[] buffer, int offset, int length) throws IOException {
            // Any read after close() fails, even if no reader was ever created.
            if (m) {
                throw new IOException("Stream closed");
            }
            Reader reader = this.n;
            // The charset is chosen once; later reads reuse the same reader.
            if (reader == null) {
                // Skip a leading byte order mark and use the charset it stands for
                BufferedSource source = this.k;
                Charset charset = this.l;
                // The prefixes are tested in this fixed order and the first match wins. The
                // matched bytes are consumed so the decoder never sees them. With no match, l is
                // used and nothing is skipped.
                ByteString firstBom = e.i0.c_2.d;
                if (source.rangeEquals(0L, firstBom)) {
                    source.skip(firstBom.size());
                    charset = e.i0.c_2.i_2;
                } else {
                    ByteString secondBom = e.i0.c_2.e_3;
                    if (source.rangeEquals(0L, secondBom)) {
                        source.skip(secondBom.size());
                        charset = e.i0.c_2.j;
                    } else {
                        ByteString thirdBom = e.i0.c_2.f_4;
                        if (source.rangeEquals(0L, thirdBom)) {
                            source.skip(thirdBom.size());
                            charset = e.i0.c_2.k;
                        } else {
                            ByteString fourthBom = e.i0.c_2.g;
                            if (source.rangeEquals(0L, fourthBom)) {
                                source.skip(fourthBom.size());
                                charset = e.i0.c_2.l;
                            } else {
                                ByteString fifthBom = e.i0.c_2.h;
                                if (source.rangeEquals(0L, fifthBom)) {
                                    source.skip(fifthBom.size());
                                    charset = e.i0.c_2.m;
                                }
                            }
                        }
                    }
                }
                reader = new InputStreamReader(this.k.inputStream(), charset);
                this.n = reader;
            }
            return reader.read(buffer, offset, length);
        }

        public a_2(BufferedSource source, Charset charset) {
            this.k = source;
            this.l = charset;
        }

        @Override
        public void close() throws IOException {
            // The flag is set first, so reads fail even if closing throws.
            m = true;
            Reader reader = this.n;
            // With a reader, closing is passed to it; before the first read there is none, so the
            // source is closed directly.
            if (reader != null) {
                reader.close();
            } else {
                k.close();
            }
        }
    }
}
