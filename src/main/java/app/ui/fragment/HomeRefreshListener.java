/*
 * Pull-to-refresh handler for the live view. Without a network it shows the error dialog and loads
 * nothing; otherwise it asks the LiveCallback model reached through liveItemListener to fetch the
 * live item.
 */
package app.ui.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.network.NetworkUtils;
import app.ui.LiveCallback;

public final class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final LiveView homeFragment;

    @Override
    public final void onRefresh() {
        if (!NetworkUtils.isNetworkAvailable()) {
            homeFragment.showErrorDialog();
        } else {
            ((LiveCallback) homeFragment.liveItemListener).model.getLiveItem();
        }
    }

    public HomeRefreshListener(LiveView homeFragment) {
        this.homeFragment = homeFragment;
    }
}
