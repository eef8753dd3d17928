/*
 * Pull-to-refresh handler for ArchiveFragment: it casts the fragment's presenter to
 * ArchiveListCallback and asks that object's model to load the archives again.
 */
package app.ui.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.ArchiveListCallback;

public final class ArchiveRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ArchiveFragment archiveFragment;

    @Override
    public final void onRefresh() {
        ((ArchiveListCallback) archiveFragment.presenter).model.getArchives();
    }

    public ArchiveRefreshListener(ArchiveFragment archiveFragment) {
        this.archiveFragment = archiveFragment;
    }
}
