/*
 * Click handler for an episode row. It passes the episode's name as the title and a body text to
 * EpisodeAdapter.showDescription.
 */
package app.archive.ui;

import android.view.View;

import com.lorvirio.sfcriga.datamodel.response.ResponseArchiveList;

/**
 * Shows the episode's description, or its moderator when there is no description.
 */
public final class EpisodeDescriptionListener implements View.OnClickListener {
    public final EpisodeAdapter adapter;
    public final ResponseArchiveList.Episode episode;

    public EpisodeDescriptionListener(EpisodeAdapter adapter, ResponseArchiveList.Episode episode) {
        this.adapter = adapter;
        this.episode = episode;
    }

    @Override
    public final void onClick(View view) {
        String name;
        String description;
        // Comparing against the empty string ignoring case amounts to an emptiness test. For
        // example, an empty description puts the moderator text in the body, and the title is the
        // name in both branches.
        if (!episode.getDescription().equalsIgnoreCase("")) {
            name = episode.getName();
            description = episode.getDescription();
        } else {
            name = episode.getName();
            description = episode.getModerator();
        }

        adapter.showDescription(name, description);
    }
}
