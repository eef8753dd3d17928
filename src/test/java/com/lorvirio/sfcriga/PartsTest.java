/*
 * Robolectric tests for standalone helpers: a keyed stream over an Android Parcel, StringHelper's
 * arithmetic, string and map utilities, two request bodies, a source-backed response body, and the
 * BOM-aware reader of ResponseBody. Each test builds its own inputs, calls the helper directly and
 * checks the results with JUnit assertions. The class has no fields, so no state carries from one
 * test to the next. The private read helper drains a BomAwareReader built over a prefix plus a
 * body. assertStreamClosed checks the exact message that a closed reader throws.
 */
package com.lorvirio.sfcriga;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Parcel;

import app.parcel.ParcelStream;
import app.util.StringHelper;

import c.f.a.c.e.c.l0;

import e.ByteArrayRequestBody;
import e.ByteStringRequestBody;
import e.ResponseBody;
import e.SourceResponseBody;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;
import okio.ForwardingSource;
import okio.Okio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric supplies the working Parcel that Parcel.obtain needs in this JVM test run.
 */
@RunWith(RobolectricTestRunner.class)
public class PartsTest {

    @Test
    public void parcelStreamReadsKeyedValuesBack() {
        Parcel parcel = Parcel.obtain();
        ParcelStream out = new ParcelStream(parcel);
        // Each value follows a writeKey call with its own key, and the keys rise 1, 2, 3, 4, 6,
        // with 5 left out so that a later seek can miss it.
        out.writeKey(1);
        out.writeInt(42);
        out.writeKey(2);
        out.writeString("radio");
        out.writeKey(3);
        out.writeBoolean(true);
        out.writeKey(4);
        out.writeByteArray(new byte[] {7, 8, 9});
        out.writeKey(6);
        out.writeCharSequence("onda");
        // fixupLength runs once, after the last write and before the parcel is rewound for
        // reading.
        out.fixupLength();

        // Rewinding to 0 lets a second stream over the same parcel read what the first one wrote.
        parcel.setDataPosition(0);
        ParcelStream in = new ParcelStream(parcel);
        assertTrue(in.seekKey(1));
        assertEquals(42, in.readInt());
        assertTrue(in.seekKey(2));
        assertEquals("radio", in.readString());
        // Seeking key 4 passes over key 3's boolean without reading it.
        assertTrue(in.seekKey(4));
        assertArrayEquals(new byte[] {7, 8, 9}, in.readByteArray());
        // Key 5 was never written, and the false result still leaves key 6 reachable by the next
        // seek.
        assertFalse(in.seekKey(5));
        assertTrue(in.seekKey(6));
        assertEquals("onda", in.readCharSequence().toString());
        // Key 9 lies past every written key, so the seek fails at the end of the data.
        assertFalse(in.seekKey(9));

        // Key 3 was passed while seeking 4, so reading it takes a rewound parcel and a new stream.
        parcel.setDataPosition(0);
        in = new ParcelStream(parcel);
        assertTrue(in.seekKey(3));
        assertTrue(in.readBoolean());
        parcel.recycle();
    }

    @Test
    public void stringHelperComputes() {
        assertEquals(10f, StringHelper.scaleAndOffset(5f, 2f, 3f, 1f), 0f);
        // In the first case the result equals the last argument, 15, and in the second case the
        // result, 12, stays below it.
        assertEquals(15, StringHelper.minScaledSum(2, 3, 4, 15));
        assertEquals(12, StringHelper.minScaledSum(1, 2, 4, 15));

        StringBuilder builder = new StringBuilder("on ");
        // appendTwo returns the combined text and also leaves it in the builder it was given, as
        // the next assertion checks.
        assertEquals("on air", StringHelper.appendTwo(builder, "a", "ir"));
        assertEquals("on air", builder.toString());

        // A null string counts as four characters, the length of the text "null", so the result is
        // 4 + 2 = 6, while "abc" gives 3 + 4 = 7.
        assertEquals(6, StringHelper.lengthPlusInt(null, 2));
        assertEquals(7, StringHelper.lengthPlusInt("abc", 4));

        List<String> tracks = Arrays.asList("a", "b", "c");
        // Neither int alone explains both results. The ints 0 and 2 give "c", at index 2, while 3
        // and 0 throw, as index 3 would on a three-item list. l0.AUDIO is passed unchanged as the
        // first argument in both calls.
        assertEquals("c", StringHelper.getListItemAt(l0.AUDIO, 0, tracks, 2));
        try {
            StringHelper.getListItemAt(l0.AUDIO, 3, tracks, 0);
            fail("bad index accepted");
        } catch (IndexOutOfBoundsException expected) {
        }

        HashMap<Object, Object> map = new HashMap<>();
        // Each int comes before the key it is stored under: 1 goes to "x", 2 to "y", 3 to "x"
        // again and 4 to "z". The repeated key keeps the later value, which leaves three entries.
        StringHelper.putFourEntries(1, map, "x", 2, "y", 3, "x", 4, "z");
        assertEquals(3, map.size());
        assertEquals(3, map.get("x"));
        assertEquals(2, map.get("y"));
        assertEquals(4, map.get("z"));
    }

    @Test
    public void requestBodiesWriteTheirBytes() throws IOException {
        MediaType type = MediaType.get("text/plain; charset=utf-8");
        ByteStringRequestBody whole = new ByteStringRequestBody(type, ByteString.encodeUtf8("hello"));
        // contentLength is the five UTF-8 bytes of "hello".
        assertEquals(5, whole.contentLength());
        assertSame(type, whole.contentType());
        Buffer sink = new Buffer();
        whole.writeTo(sink);
        assertEquals("hello", sink.readUtf8());

        // The body covers five bytes starting at offset 2 of the ten-digit array, that is indexes
        // 2 through 6, which read back as "23456".
        ByteArrayRequestBody part = new ByteArrayRequestBody(type, 5, "0123456789".getBytes(StandardCharsets.US_ASCII), 2);
        assertEquals(5, part.contentLength());
        assertSame(type, part.contentType());
        // The same sink is reused, and the readUtf8 call above already drained "hello", so only
        // this body's bytes remain.
        part.writeTo(sink);
        assertEquals("23456", sink.readUtf8());
    }

    @Test
    public void responseBodyGivesItsPartsAndClosesSource() {
        // A one-element array lets the anonymous ForwardingSource record its close where the test
        // can read it.
        boolean[] closed = {false};
        Buffer data = new Buffer().writeUtf8("body");
        BufferedSource source = Okio.buffer(new ForwardingSource(data) {
            @Override
            public void close() throws IOException {
                closed[0] = true;
                super.close();
            }
        });
        MediaType type = MediaType.get("application/json");
        SourceResponseBody body = new SourceResponseBody(type, 4L, source);
        assertSame(type, body.contentType());
        assertEquals(4L, body.contentLength());
        assertSame(source, body.source());
        // Closing the body must close the source it wraps, which the flag shows.
        body.close();
        assertTrue(closed[0]);
    }

    @Test
    public void bomReaderPicksCharsetAndFailsAfterClose() throws IOException {
        // The text ends in a character that Latin-1 cannot encode, so a match proves the reader
        // switched away from the given charset.
        String text = "hé€";
        Charset latin = StandardCharsets.ISO_8859_1;
        // Each hex prefix is paired with the charset that encodes the body after it, and the mark,
        // not the given Latin-1, picks the decoding.
        assertEquals(text, read("efbbbf", text.getBytes(StandardCharsets.UTF_8), latin));
        assertEquals(text, read("feff", text.getBytes(StandardCharsets.UTF_16BE), latin));
        assertEquals(text, read("fffe", text.getBytes(StandardCharsets.UTF_16LE), latin));
        assertEquals(text, read("0000feff", text.getBytes(Charset.forName("UTF-32BE")), latin));
        assertEquals(text, read("fffe0000", text.getBytes(Charset.forName("UTF-32LE")), latin));
        // With no mark, the given charset decodes the bytes, so only "hé", which Latin-1 can hold,
        // is tested with it.
        assertEquals("hé", read("", "hé".getBytes(latin), latin));
        // With no mark and UTF-16BE given, the reader still decodes the full text.
        assertEquals(text, read("", text.getBytes(StandardCharsets.UTF_16BE), StandardCharsets.UTF_16BE));

        boolean[] closed = {false};
        BufferedSource source = Okio.buffer(new ForwardingSource(new Buffer().writeUtf8("x")) {
            @Override
            public void close() throws IOException {
                closed[0] = true;
                super.close();
            }
        });
        // This reader is closed before any read, which checks that close still closes its source.
        Reader unread = new ResponseBody.BomAwareReader(source, latin);
        unread.close();
        assertTrue(closed[0]);
        assertStreamClosed(unread);

        // Here one char is read before close, so the unread path and the used path must both fail
        // afterwards with the same error.
        Reader used = new ResponseBody.BomAwareReader(new Buffer().writeUtf8("xy"), latin);
        assertEquals('x', used.read());
        used.close();
        assertStreamClosed(used);
    }

    /**
     * Writes the decoded hex prefix and then the body into one buffer, and reads the reader to its
     * end in chunks of up to 16 chars.
     */
    private static String read(String bomHex, byte[] body, Charset given) throws IOException {
        Buffer source = new Buffer().write(ByteString.decodeHex(bomHex)).write(body);
        Reader reader = new ResponseBody.BomAwareReader(source, given);
        StringBuilder out = new StringBuilder();
        char[] chars = new char[16];
        // read returns -1 at the end of input, and any other result is the count of chars just
        // placed in the array.
        for (int n; (n = reader.read(chars, 0, chars.length)) != -1; ) {
            out.append(chars, 0, n);
        }
        return out.toString();
    }

    /**
     * A closed reader must throw IOException with the exact message "Stream closed"; a read that
     * succeeds fails the test.
     */
    private static void assertStreamClosed(Reader reader) {
        try {
            reader.read(new char[4], 0, 4);
            fail("read after close");
        } catch (IOException expected) {
            assertEquals("Stream closed", expected.getMessage());
        }
    }
}
