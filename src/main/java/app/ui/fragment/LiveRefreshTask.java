package app.ui.fragment;

import app.ui.LiveCallback;

public class LiveRefreshTask implements Runnable {
    public final LiveView liveView;

    public LiveRefreshTask(LiveView fragment) {
        this.liveView = fragment;
    }

    @Override
    public void run() {
        if (liveView.resumed && liveView.liveItemListener != null) {
            ((LiveCallback) this.liveView.liveItemListener).model.getLiveItem();
        }
        // Reposts every two minutes even while paused, until LiveView removes it; only the fetch
        // depends on resumed.
        liveView.handler.postDelayed(this, 120_000);
    }
}
