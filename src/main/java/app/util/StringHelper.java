/*
 * Collects stateless static helpers, most of which build text from a prefix and values by
 * concatenation or a StringBuilder, plus a few arithmetic, map, audio and list helpers. Methods
 * that take a StringBuilder append to the caller's builder and return its whole content, not only
 * the appended part.
 */
package app.util;

import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import c.f.a.c.e.c.l0;

import com.google.android.exoplayer2.audio.AudioAttributes;

import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class StringHelper {
    /**
     * Maps value relative to origin: scaleAndOffset(5, 2, 3, 1) = (5 - 2) * 3 + 1 = 10.
     */
    public static float scaleAndOffset(float value, float origin, float scale, float offset) {
        return (value - origin) * scale + offset;
    }

    /**
     * Sums, scales, then caps: (3 + 4) * 2 = 14 with upperBound 10 returns 10; the product is
     * computed in int before the cap.
     */
    public static int minScaledSum(int a, int b, int scale, int upperBound) {
        return Math.min((a + b) * scale, upperBound);
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatUri(String prefix, Uri value) {
        return prefix + value;
    }

    /**
     * The fragment is written through its toString(), or as "null" when it is null.
     */
    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concatTwo(String prefix, String value) {
        return prefix + value;
    }

    public static String concatThree(String prefix, String infix, String value) {
        return prefix + infix + value;
    }

    /**
     * Appends to the caller's builder, so text already in it and from earlier calls shows up in
     * the result.
     */
    public static String appendTwo(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }

    public static String appendThree(StringBuilder builder, String a, String b, String c) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        return builder.toString();
    }

    /**
     * Appends XmlPullParser's description of its current position, then suffix.
     */
    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * capacity only sizes the first buffer; the builder grows past it as needed.
     */
    public static StringBuilder newBuilderFour(int capacity, String a, String b, String c, String d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d);
    }

    public static StringBuilder newBuilderOf(String value) {
        return new StringBuilder().append(value);
    }

    /**
     * A null value becomes "null" via String.valueOf, so lengthPlusInt(null, 2) returns 6.
     */
    public static int lengthPlusInt(String value, int offset) {
        return String.valueOf(value).length() + offset;
    }

    public static StringBuilder concatTwoBuilder(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static void logWarning(int capacity, String prefix, int value, String tag) {
        Log.w(tag, new StringBuilder(capacity).append(prefix).append(value).toString());
    }

    /**
     * Ints are autoboxed into the raw map in order key1 to key4, so a repeated key keeps the later
     * value.
     */
    public static void putFourEntries(int value1, HashMap map, String key1, int value2, String key2, int value3, String key3, int value4, String key4) {
        map.put(key1, value1);
        map.put(key2, value2);
        map.put(key3, value3);
        map.put(key4, value4);
    }

    /**
     * Returns the builder unbuilt, so callers can set more fields before build().
     */
    public static AudioAttributes.Builder createOptions(int contentType) {
        AudioAttributes.Builder options = new AudioAttributes.Builder();
        options.setContentType(contentType);
        return options;
    }

    /**
     * Calls c.f.a.c.b.l.a_2.n with the track name, index and list first, then reads tracks at
     * position, which throws IndexOutOfBoundsException when out of range.
     */
    public static Object getListItemAt(l0 track, int index, List tracks, int position) {
        c.f.a.c.b.l.a_2.n(track.name(), index, tracks);
        return tracks.get(position);
    }

    public static String buildStringInt(int capacity, String prefix, int value) {
        return new StringBuilder(capacity).append(prefix).append(value).toString();
    }

    /**
     * buildStringIntPair(16, "w=", 3, ",h=", 4) returns "w=3,h=4".
     */
    public static String buildStringIntPair(int capacity, String a, int i, String b, int j) {
        return new StringBuilder(capacity).append(a).append(i).append(b).append(j).toString();
    }

    public static String buildStringLong(int capacity, String prefix, long value, String suffix) {
        return new StringBuilder(capacity).append(prefix).append(value).append(suffix).toString();
    }

    public static String buildStringThree(int capacity, String a, String b, String c) {
        return new StringBuilder(capacity).append(a).append(b).append(c).toString();
    }

    /**
     * Appends the view's exceptionLabel() text and returns the builder's whole content.
     */
    public static String appendRecyclerState(RecyclerView view, StringBuilder builder) {
        builder.append(view.exceptionLabel());
        return builder.toString();
    }
}
