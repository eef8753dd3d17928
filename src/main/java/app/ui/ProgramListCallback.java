/*
 * Receives program list results from the model and updates the program fragment. modelGetProgram
 * swaps in the new list and hands it to the view. modelShowNoProgram stops the refresh spinner,
 * empties the view's items and shows the empty view. modelNoConnection stops the spinner and shows
 * an error dialog whose OK button cancels it, but only while the fragment is attached to an
 * activity.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.fragment.ProgramDialogCancelListener;
import app.ui.fragment.ProgramFragment;

import com.lorvirio.sfcriga.R;
import com.lorvirio.sfcriga.datamodel.response.ResponseProgramList;
import com.lorvirio.sfcriga.model.ModelProgramList;

import java.util.ArrayList;

public class ProgramListCallback implements ProgramFragment.ProgramPresenter, ModelProgramList.OnModelGetProgramList {

    /**
     * Last list received from the model, replaced on each result.
     */
    public ArrayList<ResponseProgramList.Item> programs;
    public ModelProgramList model;
    public ProgramFragment view;

    public ProgramListCallback(ModelProgramList model, ProgramFragment view) {
        this.model = model;
        this.view = view;
    }

    @Override
    public void modelGetProgram(ArrayList<ResponseProgramList.Item> programs) {
        ArrayList<ResponseProgramList.Item> items = this.programs;
        // The old list is cleared before the reference is replaced. If the model passes the same
        // list object again, this empties that list before it reaches the view.
        if(items != null) items.clear();
        this.programs = programs;
        this.view.showPrograms(programs);
    }

    @Override
    public void modelNoConnection() {
        SwipeRefreshLayout lay = this.view.refreshLayout;
        // setRefreshing(false) is called only while the spinner is running, checked through its
        // mRefreshing field.
        if ((lay != null) && (lay.mRefreshing)) {
            lay.setRefreshing(false);
        }
        Dialog dia;
        if (view.getActivity()!= null) {
            dia = new Dialog(view.getActivity());
        } else {
            // A detached fragment has no window to show the dialog on.
            return;
        }
        dia.setContentView(R.layout.dialog_i_error);
        dia.setCancelable(true);

        TextView okButton = dia.findViewById(R.id.btn_ok);
        // Removes the default window background so that only the dialog layout is drawn.
        dia.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        okButton.setOnClickListener(new ProgramDialogCancelListener(dia));
        dia.show();
    }

    @Override
    public void modelShowNoProgram(){
        SwipeRefreshLayout lay = this.view.refreshLayout;
        if ((lay != null) && (lay.mRefreshing)) {
            lay.setRefreshing(false);
        }
        ArrayList<ResponseProgramList.Item> items = this.view.items;
        if(items != null) {
            items.clear();
            // The cleared list is passed back to the adapter so the rows on screen empty too; a
            // null items list skips this step.
            this.view.adapter.setItems(this.view.items);
        }
        // The empty view is shown whether or not an items list existed.
        this.view.emptyView.setVisibility(View.VISIBLE);
    }
}
