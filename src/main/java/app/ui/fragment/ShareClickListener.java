package app.ui.fragment;

import android.view.View;

import app.network.NetworkUtils;
import app.ui.LiveCallback;
import com.lorvirio.sfcriga.activity.MainActivity;

/**
 * Toggles live playback once network is available, unless the stream plays and the service has not
 * reported its play state since the last tap.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final LiveView homeFragment;

    @Override
    public final void onClick(View view) {
        if (!NetworkUtils.isNetworkAvailable()) {
            homeFragment.showErrorDialog();
        } else if (!MainActivity.livePlaying || MainActivity.playStateUpdated) {
            // The flag is cleared here, so while the stream plays a later tap waits for the service's
            // next play state.
            MainActivity.playStateUpdated = false;
            homeFragment.startBlinkAnimation();
            String title;
            LiveCallback liveCallback;
            // Uses the current program's summary, or an empty string when there is no program or
            // no summary.
            if (homeFragment.programItem != null && homeFragment.programItem.getSummary() != null) {
                liveCallback = (LiveCallback) homeFragment.liveItemListener;
                title = homeFragment.programItem.getSummary();
            } else {
                liveCallback = (LiveCallback) homeFragment.liveItemListener;
                title = "";
            }
            liveCallback.toggleLive(title);
        }
    }

    public ShareClickListener(LiveView liveView) {
        homeFragment = liveView;
    }
}
