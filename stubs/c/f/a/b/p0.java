// Stand-in for ExoPlayer's AudioAttributes (not served here): only its options builder b_2.
package c.f.a.b;

public final class p0 {

    private p0() {
    }

    public static final class b_2 {
        public int a;

        public b_2() {
        }

        public b_2 b(int contentType) {
            this.a = contentType;
            return this;
        }
    }
}
