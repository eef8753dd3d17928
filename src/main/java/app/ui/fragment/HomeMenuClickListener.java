/*
 * Click listener that switches MainActivity to the program list. It treats the LiveView's
 * liveListener as the activity, marks menu item 1 active, then shows the programs.
 */
package app.ui.fragment;

import android.view.View;

import com.lorvirio.sfcriga.activity.MainActivity;

public final class HomeMenuClickListener implements View.OnClickListener {
    public final LiveView homeFragment;

    @Override
    public final void onClick(View view) {
        MainActivity activity = (MainActivity) homeFragment.liveListener;
        activity.mainView.setActiveMenuItem(1);
        activity.showPrograms();
    }

    public HomeMenuClickListener(LiveView homeFragment) {
        this.homeFragment = homeFragment;
    }
}
