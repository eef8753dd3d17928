// Stand-in for AndroidX RecyclerView (not served here): a vertical, scrollable list built from XML.
// A ScrollView holding one vertical LinearLayout with one bound holder view per adapter item;
// on notify it binds the holders it already made again and adds/removes rows to match the count.
package androidx.recyclerview.widget;

import android.content.Context;
import android.database.Observable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {
    private final LinearLayout list;
    private final List<ViewHolder> holders = new ArrayList<>();
    private Adapter adapter;
    private LinearLayoutManager layoutManager;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list, new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.mObservable.unregisterObserver(this);
        }
        holders.clear();
        list.removeAllViews();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.mObservable.registerObserver(this);
        }
        bindAll();
    }

    // Binds every position again, reusing the holders already made; makes or drops rows to match the count.
    void bindAll() {
        // Every item gets a row at once and rows are never recycled; AndroidX makes rows only for
        // what is on screen.
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            if (i == holders.size()) {
                // The view type is always 0 here; AndroidX passes the adapter's type for the
                // position.
                ViewHolder holder = adapter.onCreateViewHolder(list, 0);
                holders.add(holder);
                list.addView(holder.itemView);
            }
            adapter.onBindViewHolder(holders.get(i), i);
        }
        while (holders.size() > count) {
            ViewHolder holder = holders.remove(holders.size() - 1);
            list.removeView(holder.itemView);
        }
    }

    // A short text of the list's state.
    public String exceptionLabel() {
        return "RecyclerView{adapter=" + (adapter == null ? "null" : adapter.getClass().getSimpleName())
                + ", layout=" + (layoutManager == null ? "null" : layoutManager.getClass().getSimpleName())
                + ", items=" + (adapter == null ? 0 : adapter.getItemCount())
                + ", rows=" + holders.size() + "}";
    }

    public abstract static class Adapter {
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }
    }

    // The lists showing an adapter; notifyChanged() has each of them bind again.
    public static class AdapterDataObservable extends Observable<RecyclerView> {
        public void notifyChanged() {
            List<RecyclerView> views;
            synchronized (mObservers) {
                views = new ArrayList<>(mObservers);
            }
            for (RecyclerView view : views) {
                // Rebinds at once, where AndroidX waits for the next layout pass.
                view.bindAll();
            }
        }
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
