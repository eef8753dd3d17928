package app.player2;

import android.media.session.MediaController;

import c.f.a.b.t1.o;
import c.f.a.b.t1.p;

import com.lorvirio.sfcriga.service.MediaPlayerService;

public class PlayerReadyListener implements p {
    public final MediaPlayerService service;

    @Override
    public void e(int i) {
        this.service.mediaController = new MediaController(this.service.getApplicationContext(), this.service.mediaSession.getSessionToken());
        this.service.mediaSession.getController().getTransportControls().play();
    }

    public PlayerReadyListener(MediaPlayerService mMediaPlayerService) {
        this.service = mMediaPlayerService;
    }

    @Override
    public void d(boolean z) {
        o.a(this, z);
    }
}
