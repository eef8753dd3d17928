// Stand-in for Glide's center-inside transformation (not served here): a marker; the ImageView's scale type does the showing.
package c.d.a.l.w.c;

public class i {
}
