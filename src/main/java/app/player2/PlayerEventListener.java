package app.player2;

import android.widget.Toast;

import c.f.a.b.b1;
import c.f.a.b.b2.s0;
import c.f.a.b.d1;
import c.f.a.b.d2.k;
import c.f.a.b.e1;
import c.f.a.b.k0;
import c.f.a.b.p1;

import com.lorvirio.sfcriga.application.G;
import com.lorvirio.sfcriga.service.MediaPlayerService;

public class PlayerEventListener implements e1.a_2 {

    public final MediaPlayerService service;

    @Override
    public void s(c.f.a.b.s0 manifest, int reason) {
        d1.c(this, manifest, reason);
    }

    @Override // c.f.a.b.e1.a_2
    public void y(p1 timeline, int reason) {
        d1.n(this, timeline, reason);
    }

    @Override // c.f.a.b.e1.a_2
    public void g(boolean playWhenReady, int playbackState) {
        d1.i(this, playWhenReady, playbackState);
    }

    @Override // c.f.a.b.e1.a_2
    public void m(int mode) {
        d1.k(this, mode);
    }

    @Override // c.f.a.b.e1.a_2
    public void c() {
        d1.l(this);
    }

    @Override // c.f.a.b.e1.a_2
    public void D(boolean playWhenReady, int playbackState) {
        d1.d(this, playWhenReady, playbackState);
    }

    @Override // c.f.a.b.e1.a_2
    public void h(int reason) {
        d1.j(this, reason);
    }

    @Override // c.f.a.b.e1.a_2
    public void q(boolean shuffleModeEnabled) {
        d1.a(this, shuffleModeEnabled);
    }

    @Override // c.f.a.b.e1.a_2
    public void n(k0 error) {
        Toast.makeText(G.appContext, "File not found", Toast.LENGTH_LONG).show();
        this.service.player.Q();
        this.service.player = null;
        this.service.stopSelf();
    }

    @Override // c.f.a.b.e1.a_2
    public void L(b1 playbackParameters) {
        d1.e(this, playbackParameters);
    }

    @Override // c.f.a.b.e1.a_2
    public void J(boolean isLoading) {
        d1.m(this, isLoading);
    }

    @Override // c.f.a.b.e1.a_2
    public void T(boolean playbackSuppressionReason) {
        d1.b(this, playbackSuppressionReason);
    }

    @Override // c.f.a.b.e1.a_2
    public void C(int shuffleModeEnabled) {
        d1.f(this, shuffleModeEnabled);
    }

    @Override // c.f.a.b.e1.a_2
    public void G(s0 trackGroups, k trackSelections) {
        d1.o(this, trackGroups, trackSelections);
    }

    @Override // c.f.a.b.e1.a_2
    public void f(int state) {
        d1.g(this, state);
    }

    public PlayerEventListener(MediaPlayerService mMediaPlayerService) {
        this.service = mMediaPlayerService;
    }
}
