/*
 * Pull-to-refresh handler for ProgramFragment. It asks the model behind the fragment's presenter,
 * cast to ProgramListCallback, to load programs; a list arriving at showPrograms stops the
 * spinner.
 */
package app.ui.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.ProgramListCallback;

public final class ProgramRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ProgramFragment fragment;

    @Override
    public final void onRefresh() {
        ((ProgramListCallback) fragment.presenter).model.getPrograms();
    }

    public ProgramRefreshListener(ProgramFragment fragment) {
        this.fragment = fragment;
    }
}
