/*
 * Shows program entries in a RecyclerView whose rows can be swiped open, using the swipe library's
 * recycler manager. setItems sorts an incoming list with ProgramStartComparator, copies it into
 * the adapter's own list and signals a full data change. onBindViewHolder then ties each row's
 * SwipeLayout to the manager and fills the row's texts. It also colours the reminder time and
 * installs click listeners that receive the adapter with the row position or item. showDescription
 * opens a dialog with a title and body text, and the swipe manager built in the constructor must
 * exist before any row is bound.
 */
package app.archive.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.ProgramCallback;
import com.lorvirio.sfcriga.R;
import com.lorvirio.sfcriga.application.G;
import com.lorvirio.sfcriga.datamodel.response.ResponseProgramList;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.implments.SwipeItemMangerImpl;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;

import java.util.ArrayList;
import java.util.Collections;

public class ProgramAdapter extends RecyclerView.Adapter implements SwipeAdapterInterface, SwipeItemMangerInterface {
    /**
     * Context for colours and for the description dialog; showDescription falls back to the
     * application context when this is null.
     */
    public Activity activity;
    /**
     * Rows in display order. While this list is non-null, setItems replaces its contents rather
     * than the list object.
     */
    public ArrayList<ResponseProgramList.Item> items = new ArrayList<>();
    public ProgramCallback callback;
    public SwipeItemRecyclerMangerImpl swipeManager;

    public ProgramAdapter(Activity activity, ProgramCallback callback) {
        this.activity = activity;
        this.callback = callback;
        // The manager is built over this adapter, so its mAdapter is this adapter and
        // getSwipeLayoutResourceId below supplies the swipe view id.
        swipeManager = new SwipeItemRecyclerMangerImpl(this);
    }

    @Override
    public int getSwipeLayoutResourceId(int i) {
        // Every row uses the same swipe view id, whatever the position.
        return R.id.swipe;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ProgramViewHolder holder = (ProgramViewHolder) viewHolder;

        // attach the swipe manager's listeners to this row's swipe layout
        SwipeItemMangerImpl manager = swipeManager;
        View itemView = holder.itemView;
        RecyclerView.Adapter boundAdapter = manager.mAdapter;
        int swipeId;
        // With this adapter bound, the id is R.id.swipe. With no adapter it is -1, which
        // findViewById never matches, so the lookup below finds no layout and throws.
        if (boundAdapter != null) {
            swipeId = ((SwipeAdapterInterface) boundAdapter).getSwipeLayoutResourceId(i);
        } else {
            swipeId = -1;
        }
        SwipeItemMangerImpl.OnLayoutListener layoutListener = manager.new OnLayoutListener(i);
        SwipeLayout layout = itemView.findViewById(swipeId);
        if (layout == null) {
            throw new IllegalStateException("can not find SwipeLayout in target view");
        }
        // The tag keyed by the swipe id marks a layout that is already registered. A fresh row
        // view gets a SwipeMemory and a layout listener for position i, kept in the tag and in the
        // manager's shown layouts. A recycled view only has both listeners moved to the new
        // position.
        if (layout.getTag(swipeId) == null) {
            SwipeItemMangerImpl.SwipeMemory swipeMemory = manager.new SwipeMemory(i);
            layout.mSwipeListeners.add(swipeMemory);
            if (layout.mOnLayoutListeners == null) {
                layout.mOnLayoutListeners = new ArrayList<>();
            }
            layout.mOnLayoutListeners.add(layoutListener);
            layout.setTag(swipeId, manager.new ValueBox(i, swipeMemory, layoutListener));
            manager.mShownLayouts.add(layout);
        } else {
            SwipeItemMangerImpl.ValueBox tag = (SwipeItemMangerImpl.ValueBox) layout.getTag(swipeId);
            tag.onLayoutListener.position = i;
            tag.swipeMemory.position = i;
        }

        ResponseProgramList.Item item = items.get(i);

        holder.dayText.setText(item.gettDay());
        holder.dateText.setText(item.gettDate());
        holder.timeText.setText(item.getTime());
        holder.summaryText.setText(item.getSummary());
        holder.descText.setText(item.getCreators());
        holder.typeText.setText(item.getType());
        // A row without a reminder shows a white time with the plain alarm icon; with a reminder,
        // the time turns the base red colour with the red alarm icon. Both branches set colour and
        // icon, since a recycled row may still carry the other state.
        if (!item.getReminder()) {
            holder.timeText.setTextColor(activity.getResources().getColor(R.color.white));
            holder.timeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_alarm, 0, 0, 0);
        } else {
            holder.timeText.setTextColor(activity.getResources().getColor(R.color.base_red_color));
            holder.timeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_red_alarm, 0, 0, 0);
        }

        // Listeners are created anew on every bind with the current position or item, so a
        // recycled row acts on the entry it now shows.
        holder.timeText.setOnClickListener(new ReminderToggleListener(this, i));
        holder.descContainer.setOnClickListener(new ProgramDescriptionListener(this, item));
        holder.shareButton.setOnClickListener(new ProgramShareListener(this, item));

        holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        // The swipe listeners are cleared before a new listener is added, so a rebound row keeps
        // one; the row manager's listener, stored in the tag, is added back.
        holder.swipeLayout.mSwipeListeners.clear();
        holder.swipeLayout.mSwipeListeners.add(((SwipeItemMangerImpl.ValueBox) layout.getTag(swipeId)).swipeMemory);
        holder.swipeLayout.mSwipeListeners.add(new ProgramSwipeListener(this));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Rows are inflated without attaching to the parent, because RecyclerView attaches them
        // itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_program_list, viewGroup, false);
        return new ProgramViewHolder(view);
    }

    public void setItems(ArrayList<ResponseProgramList.Item> list) {
        // A null list is ignored and leaves the shown rows unchanged. The incoming list is sorted
        // in place, so the caller's list is reordered too. A sorting exception is swallowed and
        // the rows are shown anyway.
        if (list != null) {
            try {
                Collections.sort(list, ProgramStartComparator.instance);
            } catch (Exception ignored) { }

            // The adapter's list starts non-null, so the copy path normally runs, and later
            // changes to the caller's list do not reach the adapter until setItems is called
            // again.
            if (items != null) {
                items.clear();
                items.addAll(list);
            } else {
                items = list;
            }
            // This is what notifyDataSetChanged does, so every visible row is rebound.
            mObservable.notifyChanged();
        }
    }

    /**
     * Builds a new cancelable dialog on each call. The title and description go into its two text
     * views, and the close text cancels it.
     */
    public void showDescription(String title, String description) {
        Dialog dialog;
        if (activity != null) {
            dialog = new Dialog(activity);
        } else {
            dialog = new Dialog(G.appContext);
        }
        dialog.setContentView(R.layout.dialog_desc_program);
        dialog.setCancelable(true);

        TextView txtTitle = dialog.findViewById(R.id.txt_title);
        TextView txtDesc = dialog.findViewById(R.id.txt_desc);
        TextView txtClose = dialog.findViewById(R.id.txt_close);

        txtTitle.setText(title);
        txtDesc.setText(description);
        txtClose.setOnClickListener(new DialogCancelListener(dialog));

        //noinspection ConstantConditions
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Holds the row's views, looked up once when the row is created; onBindViewHolder only changes
     * their contents.
     */
    public static class ProgramViewHolder extends RecyclerView.ViewHolder {
        public TextView dayText;
        public TextView descText;
        public TextView typeText;
        public TextView timeText;
        public TextView dateText;
        public TextView summaryText;
        public LinearLayout descContainer;
        public LinearLayout shareButton;
        public SwipeLayout swipeLayout;

        public ProgramViewHolder(View view) {
            super(view);
            LinearLayout wrapper = view.findViewById(R.id.bottom_wrapper);
            descContainer = view.findViewById(R.id.desc_container);
            shareButton = view.findViewById(R.id.ln_share);
            dayText = view.findViewById(R.id.txt_day);
            timeText = view.findViewById(R.id.txt_time);
            dateText = view.findViewById(R.id.txt_date);
            summaryText = view.findViewById(R.id.txt_summary);
            descText = view.findViewById(R.id.txt_desc);
            typeText = view.findViewById(R.id.txt_type);

            // This is the same view the swipe manager finds by R.id.swipe in onBindViewHolder.
            swipeLayout = view.findViewById(R.id.swipe);
        }
    }
}
