/*
 * Receives archive list results from the model and pushes them into the archive fragment. On data
 * it stops the pull-to-refresh spinner, refills the adapter's show list, and notifies the
 * adapter's observers so the list redraws. On a lost connection it stops the spinner and shows an
 * error dialog whose OK button closes it.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.archive.ui.ShowAdapter;
import app.ui.fragment.ArchiveDialogCloseListener;
import app.ui.fragment.ArchiveFragment;

import com.lorvirio.sfcriga.R;
import com.lorvirio.sfcriga.datamodel.response.ResponseArchiveList;
import com.lorvirio.sfcriga.model.ModelArchiveList;

import java.util.ArrayList;
import java.util.Objects;

public class ArchiveListCallback implements ModelArchiveList.OnModelGetArchiveList, ArchiveFragment.ArchivePresenter {
    public ModelArchiveList model;
    public ArchiveFragment view;

    public ArchiveListCallback(ModelArchiveList model, ArchiveFragment view){
        this.model = model;
        this.view = view;
    }

    @Override
    public void modelGetArchive(ArrayList<ResponseArchiveList.Show> shows){
        SwipeRefreshLayout lay = view.refreshLayout;
        // setRefreshing(false) is called only while the spinner is running, checked through its
        // mRefreshing field.
        if ((lay != null) && (lay.mRefreshing)){
            lay.setRefreshing(false);
        }

        ShowAdapter adapter = view.adapter;
        // A missing adapter fails with NullPointerException before any list is touched.
        Objects.requireNonNull(adapter);
        // A null result leaves the current items and the display unchanged.
        if (shows != null){
            ArrayList<ResponseArchiveList.Show> items = adapter.shows;
            if (items != null){
                // Clearing and refilling keeps the adapter on its own list object; only when the
                // adapter has no list does it take the caller's list.
                items.clear();
                adapter.shows.addAll(shows);
            }
            else {
                adapter.shows = shows;
            }
            adapter.mObservable.notifyChanged();
        }
    }

    @Override
    public void modelNoConnection(){
        SwipeRefreshLayout lay = view.refreshLayout;
        if ((lay != null) && (lay.mRefreshing)){
            lay.setRefreshing(false);
        }

        Dialog dia;
        if (view.getActivity() != null){
            dia = new Dialog(view.getActivity());
        }
        else {
            // A detached fragment has no window to show the dialog on.
            return;
        }
        dia.setContentView(R.layout.dialog_i_error);
        dia.setCancelable(true);

        TextView okButton = dia.findViewById(R.id.btn_ok);
        // Removes the default window background so that only the dialog layout is drawn.
        dia.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        okButton.setOnClickListener(new ArchiveDialogCloseListener(dia));
        dia.show();
    }

}
