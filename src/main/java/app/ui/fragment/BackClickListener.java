/*
 * Click listener that sends a back press to the activity held in the EpisodeFragment's context, so
 * that context must be a MainActivity.
 */
package app.ui.fragment;

import android.view.View;

import com.lorvirio.sfcriga.activity.MainActivity;

public final class BackClickListener implements View.OnClickListener {
    public final EpisodeFragment fragment;

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = (MainActivity) fragment.context;
        mainActivity.onBackPressed();
    }

    public BackClickListener(EpisodeFragment fragment) {
        this.fragment = fragment;
    }
}
