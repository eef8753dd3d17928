package app.ui.fragment;

import android.view.View;

import app.network.NetworkUtils;
import app.ui.LiveCallback;
import com.lorvirio.sfcriga.activity.MainActivity;

/**
 * Toggles live playback once network is available, unless a media restart is pending and not yet
 * handled.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final LiveView homeFragment;

    @Override
    public final void onClick(View view) {
        LiveView fragment = homeFragment;
        if (!NetworkUtils.isNetworkAvailable()) {
            fragment.showErrorDialog();
        } else if (!MainActivity.livePlaying || MainActivity.playStateUpdated) {
            // The flag is cleared here, so a later tap is blocked again while a restart is still
            // pending.
            MainActivity.playStateUpdated = false;
            fragment.startBlinkAnimation();
            String string;
            LiveCallback liveCallback;
            // Uses the current program's summary, or an empty string when there is no program or
            // no summary.
            if (fragment.programItem != null && fragment.programItem.getSummary() != null) {
                liveCallback = (LiveCallback) fragment.liveItemListener;
                string = fragment.programItem.getSummary();
            } else {
                liveCallback = (LiveCallback) fragment.liveItemListener;
                string = "";
            }
            liveCallback.toggleLive(string);
        }
    }

    public ShareClickListener(LiveView liveView) {
        homeFragment = liveView;
    }
}
