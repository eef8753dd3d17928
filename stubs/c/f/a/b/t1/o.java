// Stand-in for ExoPlayer's AudioListener default method (not served here): the no-op body listeners forward to.
package c.f.a.b.t1;

public final class o {

    private o() {
    }

    public static void a(p listener, boolean skipSilenceEnabled) {
    }
}
