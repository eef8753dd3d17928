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
        EpisodeAdapter episodeAdapter = this.adapter;
        ResponseArchiveList.Episode item = this.episode;
        String name;
        String description;
        // getDescription() must not be null, or this throws NullPointerException; only an empty
        // text falls back to the moderator.
        if (!item.getDescription().equalsIgnoreCase("")) {
            name = item.getName();
            description = item.getDescription();
        } else {
            name = item.getName();
            description = item.getModerator();
        }

        episodeAdapter.showDescription(name, description);
    }
}
