// Stand-in for ExoPlayer's Player interface (not served here): the player's controls and its event listener a_2.
package c.f.a.b;

public interface e1 {

    void T(s0 mediaItem);

    void P();

    void d(boolean playWhenReady);

    void Z(boolean reset);

    void Q();

    boolean n();

    void t(a_2 listener);

    interface a_2 {
        void C(int repeatMode);

        void D(boolean playWhenReady, int reason);

        void G(c.f.a.b.b2.s0 trackGroups, c.f.a.b.d2.k trackSelections);

        void J(boolean isLoading);

        void L(b1 playbackParameters);

        void T(boolean isPlaying);

        void c();

        void f(int playbackState);

        void g(boolean playWhenReady, int playbackState);

        void h(int reason);

        void m(int reason);

        void n(k0 error);

        void q(boolean shuffleModeEnabled);

        void s(s0 mediaItem, int reason);

        void y(p1 timeline, int reason);
    }
}
