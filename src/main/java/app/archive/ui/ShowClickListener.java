/*
 * The adapter's host must be MainActivity, which keeps one EpisodeFragment. The fragment is
 * created on the first click and reused after that. The show's episodes are copied into that
 * fragment's adapter list, the fragment is shown, and the header, bottom navigation and title bars
 * are hidden while the status bar takes a dark overlay color.
 */
package app.archive.ui;

import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;

import app.archive.ArchiveCallback;
import app.language.LanguageSelectorView;
import app.ui.fragment.EpisodeFragment;

import com.lorvirio.sfcriga.R;
import com.lorvirio.sfcriga.activity.MainActivity;
import com.lorvirio.sfcriga.datamodel.response.ResponseArchiveList;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Opens the episode list for one show, loading its episodes into the shared episodes screen before
 * showing it.
 */
public final class ShowClickListener implements View.OnClickListener {
    public final ShowAdapter adapter;
    public final ResponseArchiveList.Show show;

    public ShowClickListener(ShowAdapter adapter, ResponseArchiveList.Show show) {
        this.adapter = adapter;
        this.show = show;
    }

    @Override
    public final void onClick(View view) {
        ArchiveCallback host = adapter.host;
        ArrayList<ResponseArchiveList.Episode> episodes = show.getEpisodes();
        // The cast throws if the host is not a MainActivity.
        MainActivity mainActivity = (MainActivity) host;
        if (mainActivity.episodeFragment == null) {
            mainActivity.episodeFragment = new EpisodeFragment();
        }

        EpisodeAdapter episodeAdapter = mainActivity.episodeFragment.adapter;
        // The episode adapter must already exist on the fragment, or this throws before anything
        // is shown.
        Objects.requireNonNull(episodeAdapter);
        // A null episode list leaves the previous show's episodes in place.
        if (episodes != null) {
            ArrayList<ResponseArchiveList.Episode> currentEpisodes = episodeAdapter.episodes;
            if (currentEpisodes != null) {
                // Clearing and refilling keeps the same list object the adapter already holds. For
                // example, 3 old episodes replaced by 5 new ones leaves exactly 5.
                currentEpisodes.clear();
                episodeAdapter.episodes.addAll(episodes);
            } else {
                episodeAdapter.episodes = episodes;
            }

            // Every row is redrawn, since the whole list changed.
            episodeAdapter.notifyDataSetChanged();
        }

        EpisodeFragment fragment = mainActivity.episodeFragment;
        // The fragment's context is set to the activity before it is shown.
        fragment.context = mainActivity;
        mainActivity.showFragment(fragment);
        LanguageSelectorView mainView = mainActivity.mainView;
        // The episodes screen takes the whole window, so the header, bottom navigation and title
        // are hidden here.
        mainView.headerLayout.setVisibility(View.GONE);
        mainView.bottomNavLayout.setVisibility(View.GONE);
        mainView.titleLayout.setVisibility(View.GONE);
        Window window = mainView.window;
        // The color is resolved through the selector view's activity before it is applied to the
        // window's status bar.
        int color = ContextCompat.getColor(mainView.activity, R.color.overlay_dark_40);
        window.setStatusBarColor(color);
    }
}
