// Stand-in for OkHttp 3's internal Util (private in the served jar): closeQuietly and the byte-order marks
// with their charsets, in the order the BOM-aware reader tests them: a longer mark before a shorter one
// that begins it.
package e.i0;

import java.io.Closeable;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okio.ByteString;

public final class c_2 {

    public static final ByteString d = ByteString.decodeHex("efbbbf");
    public static final ByteString e_3 = ByteString.decodeHex("0000feff");
    public static final ByteString f_4 = ByteString.decodeHex("fffe0000");
    public static final ByteString g = ByteString.decodeHex("feff");
    public static final ByteString h = ByteString.decodeHex("fffe");
    public static final Charset i_2 = StandardCharsets.UTF_8;
    public static final Charset j = Charset.forName("UTF-32BE");
    public static final Charset k = Charset.forName("UTF-32LE");
    public static final Charset l = StandardCharsets.UTF_16BE;
    public static final Charset m = StandardCharsets.UTF_16LE;

    public static void d(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }
}
