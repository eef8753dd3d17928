package app.player2;

import android.net.Uri;
import android.widget.Toast;

import c.f.a.b.n1;
import c.f.a.b.s0;

import com.lorvirio.sfcriga.application.G;
import com.lorvirio.sfcriga.service.MediaPlayerService;

import java.util.Objects;

public final class PlaybackStarter implements Runnable {

    public final MediaPlayerService service;

    @Override
    public final void run() {
        MediaPlayerService service = this.service;
        Uri uri = Uri.parse(service.fileName);
        n1.b_2 builder = new n1.b_2(service);
        service.player = builder.a();
        try {
            s0 media = s0.b(uri);
            service.player.T(media);
            service.player.P();
        } catch (Exception e) {
            Toast.makeText(G.appContext, "File not found", Toast.LENGTH_LONG).show();
        }
        n1 player = service.player;
        PlayerReadyListener onLoadReadyListener = new PlayerReadyListener(service);
        Objects.requireNonNull(player);
        player.f.add(onLoadReadyListener);
        service.player.t(new PlayerEventListener(service));
    }

    public PlaybackStarter(MediaPlayerService service) {
        this.service = service;
    }
}
