/*
 * Shows the archive list. onCreateView inflates the layout, binds a ShowAdapter built from the
 * activity and MainActivity.instance to a vertical RecyclerView, and wires pull-to-refresh to
 * ArchiveRefreshListener. That listener reloads by casting the presenter field to
 * ArchiveListCallback, so presenter must hold such an object before the user pulls to refresh.
 */
package app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.archive.ui.ShowAdapter;
import com.lorvirio.sfcriga.R;
import com.lorvirio.sfcriga.activity.MainActivity;

public class ArchiveFragment extends Fragment {
    public ShowAdapter adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public ArchivePresenter presenter;

    public ArchiveFragment() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_archive, container, false);

        recyclerView = view.findViewById(R.id.recycler_view);
        refreshLayout = view.findViewById(R.id.swipe_refresh);

        // MainActivity.instance is read when the view is built, so the activity's static instance
        // must be set by then.
        adapter = new ShowAdapter(getActivity(), MainActivity.instance);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new ArchiveRefreshListener(this));

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    public interface ArchivePresenter { }
}
