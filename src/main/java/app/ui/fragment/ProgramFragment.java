/*
 * Shows the program list and keeps it fresh. onCreateView binds a ProgramAdapter, wires
 * pull-to-refresh and posts a ProgramRefreshTask two minutes ahead. That task loads through the
 * presenter only while resumed is true, then reposts itself. onResume reloads on every resume
 * except the first, and onPause clears resumed so polls in the background skip loading. Loaded
 * lists arrive through showPrograms, which stops the spinner, hides the empty text and hands the
 * list to the adapter.
 */
package app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback.ProgramCallback;
import app.ui.ProgramListCallback;
import app.archive.ui.ProgramAdapter;
import com.lorvirio.sfcriga.R;
import com.lorvirio.sfcriga.datamodel.response.ResponseProgramList;

import java.util.ArrayList;

public class ProgramFragment extends Fragment implements ProgramCallback {
    public ProgramAdapter adapter;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public SwipeRefreshLayout refreshLayout;
    public Handler handler;
    public Runnable refreshTask;
    public Context context;
    public ArrayList<ResponseProgramList.Item> items = new ArrayList<>();
    public ProgramPresenter presenter;
    /**
     * True between onResume and onPause; ProgramRefreshTask checks it before loading.
     */
    public boolean resumed = false;
    /**
     * Starts true, so the first onResume does not load; every later resume does.
     */
    public boolean skipNextResume = true;

    public ProgramFragment() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_program, container, false);

        recyclerView = view.findViewById(R.id.recycler_view);
        refreshLayout = view.findViewById(R.id.swipe_refresh);
        emptyView = view.findViewById(R.id.txt_no_program);

        adapter = new ProgramAdapter(getActivity(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new ProgramRefreshListener(this));

        try {
            // The handler is reused if it already exists; a new view's task replaces the earlier
            // one, and onDestroy removes it when the fragment is destroyed.
            if(handler == null)
                handler = new Handler();
            handler.removeCallbacks(refreshTask);
            refreshTask = new ProgramRefreshTask(this);
            // The delay is 120 000 ms, or two minutes: with the view created at time 0, polls run
            // at 2, 4, 6 minutes and so on, loading only while resumed.
            handler.postDelayed(refreshTask, 120_000);
        } catch (Exception ignored) { }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        if (skipNextResume)
            skipNextResume = false;
        else if (presenter != null)
            ((ProgramListCallback)presenter).model.getPrograms();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before onCreateView created the handler.
        if (handler != null)
            handler.removeCallbacks(refreshTask);
    }

    public void showPrograms(ArrayList<ResponseProgramList.Item> items) {
        // The list object itself is kept. adapter.setItems sorts it in place and copies its
        // contents, so this.items ends up in the same order while the adapter holds its own copy.
        this.items = items;
        // refreshLayout is checked for null, but emptyView and adapter are used directly, so this
        // must run after onCreateView.
        if (refreshLayout != null && refreshLayout.mRefreshing)
            refreshLayout.setRefreshing(false);
        emptyView.setVisibility(View.GONE);
        adapter.setItems(this.items);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public interface ProgramPresenter { }
}
