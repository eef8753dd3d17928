/*
 * Click handler for a program row's share control. It reaches the program presenter through the
 * adapter's callback, which must be a ProgramFragment whose presenter is a ProgramListCallback, or
 * the casts throw. It then asks that presenter's model to share this item through shareDate.
 */
package app.archive.ui;

import android.view.View;

import app.ui.ProgramListCallback;
import app.ui.fragment.ProgramFragment;

import com.lorvirio.sfcriga.datamodel.response.ResponseProgramList;

public final class ProgramShareListener implements View.OnClickListener {
    public final ProgramAdapter adapter;
    public final ResponseProgramList.Item item;

    public ProgramShareListener(ProgramAdapter adapter, ResponseProgramList.Item item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ((ProgramListCallback) ((ProgramFragment) adapter.callback).presenter).model.shareDate(item);
    }
}
