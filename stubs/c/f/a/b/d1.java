// Stand-in for ExoPlayer's Player.EventListener default methods (not served here): the no-op bodies listeners forward to.
package c.f.a.b;

public final class d1 {

    private d1() {
    }

    public static void a(e1.a_2 l, boolean shuffleModeEnabled) {
    }

    public static void b(e1.a_2 l, boolean isPlaying) {
    }

    public static void c(e1.a_2 l, s0 mediaItem, int reason) {
    }

    public static void d(e1.a_2 l, boolean playWhenReady, int reason) {
    }

    public static void e(e1.a_2 l, b1 playbackParameters) {
    }

    public static void f(e1.a_2 l, int repeatMode) {
    }

    public static void g(e1.a_2 l, int playbackState) {
    }

    public static void i(e1.a_2 l, boolean playWhenReady, int playbackState) {
    }

    public static void j(e1.a_2 l, int reason) {
    }

    public static void k(e1.a_2 l, int reason) {
    }

    public static void l(e1.a_2 l) {
    }

    public static void m(e1.a_2 l, boolean isLoading) {
    }

    public static void n(e1.a_2 l, p1 timeline, int reason) {
    }

    public static void o(e1.a_2 l, c.f.a.b.b2.s0 trackGroups, c.f.a.b.d2.k trackSelections) {
    }
}
