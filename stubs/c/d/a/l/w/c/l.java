// Stand-in for Glide's downsample strategy (not served here): named markers; the image is decoded whole.
package c.d.a.l.w.c;

public class l {
    public static final l a = new l(); // fit-center
    public static final l b = new l(); // center-outside
    public static final l c_4 = new l(); // center-inside
}
