// Stand-in for Glide's request options (not served here): flags, downsample strategy and transformation.
package c.d.a.p;

public class a_2 implements Cloneable {
    public static final int TRANSFORMATION = 2048;

    public int k_2;
    public boolean x = true;
    public boolean I;
    public c.d.a.l.w.c.l strategy;
    public Object transformation;

    public static boolean e(int fields, int flag) {
        return (fields & flag) != 0;
    }

    public a_2 b_5() {
        try {
            return (a_2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public a_2 f(c.d.a.l.w.c.l strategy, Object transformation) {
        this.strategy = strategy;
        this.transformation = transformation;
        this.k_2 |= TRANSFORMATION;
        return this;
    }
}
