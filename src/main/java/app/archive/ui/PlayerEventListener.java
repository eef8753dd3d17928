package app.archive.ui;

import android.app.Dialog;
import android.widget.Toast;

import c.f.a.b.b1;
import c.f.a.b.b2.s0;
import c.f.a.b.d1;
import c.f.a.b.e1;
import c.f.a.b.k0;
import c.f.a.b.p1;

import com.lorvirio.sfcriga.application.G;

/**
 * Closes the player dialog with a message when playback fails.
 */
public class PlayerEventListener implements e1.a_2 {
    public final Dialog dialog;

    /**
     * The adapter argument is not kept.
     */
    public PlayerEventListener(EpisodeAdapter adapter, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void C(int value) {
        d1.f(this, value);
    }

    @Override
    public void D(boolean flag, int value) {
        d1.d(this, flag, value);
    }

    @Override
    public void G(s0 groups, c.f.a.b.d2.k selections) {
        d1.o(this, groups, selections);
    }

    @Override
    public void J(boolean flag) {
        d1.m(this, flag);
    }

    @Override
    public void L(b1 parameters) {
        d1.e(this, parameters);
    }

    @Override
    public void T(boolean flag) {
        d1.b(this, flag);
    }

    @Override
    public void c() {
        d1.l(this);
    }

    @Override
    public void f(int value) {
        d1.g(this, value);
    }

    @Override
    public void g(boolean flag, int value) {
        d1.i(this, flag, value);
    }

    @Override
    public void h(int value) {
        d1.j(this, value);
    }

    @Override
    public void m(int value) {
        d1.k(this, value);
    }

    @Override
    public void n(k0 error) {
        Toast.makeText(G.appContext, "File not found", Toast.LENGTH_LONG).show();
        this.dialog.dismiss();
    }

    @Override
    public void q(boolean flag) {
        d1.a(this, flag);
    }

    @Override
    public void s(c.f.a.b.s0 mediaItem, int value) {
        d1.c(this, mediaItem, value);
    }

    @Override
    public void y(p1 data, int value) {
        d1.n(this, data, value);
    }
}
