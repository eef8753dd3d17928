/*
 * Binds a list of archive episodes to rows that show the first air time, the name and the
 * moderator. The audio and video buttons appear only when the episode has a file or video path.
 * Tapping a button hands the episode to an audio or video click handler, and tapping the row opens
 * a description dialog through showDescription. The episodes list is public and other code refills
 * it in place, then calls notifyDataSetChanged so the rows match.
 */
package app.archive.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.sfcriga.R;
import com.lorvirio.sfcriga.application.G;
import com.lorvirio.sfcriga.datamodel.response.ResponseArchiveList;

import java.util.ArrayList;

public class EpisodeAdapter extends RecyclerView.Adapter {
    public Activity activity;
    /**
     * Backing list read by getItemCount and onBindViewHolder. Row positions index straight into
     * it, so its contents and the adapter's notifications must change together.
     */
    public ArrayList<ResponseArchiveList.Episode> episodes = new ArrayList<>();

    public EpisodeAdapter(Activity activity) {
        this.activity = activity;
        G.appContext.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    /**
     * Builds and shows a cancelable dialog with the given title and body. Its close text cancels
     * the dialog through EpisodeDialogCancelListener. A new dialog is built on each call, and
     * nothing keeps it after show.
     */
    public final void showDescription(String title, String description) {
        Dialog dialog;
        // Without an activity, the dialog falls back to the application context.
        if (this.activity != null) {
            dialog = new Dialog(this.activity);
        } else {
            dialog = new Dialog(G.appContext);
        }

        dialog.setContentView(R.layout.dialog_desc_episode);
        dialog.setCancelable(true);
        TextView titleView = dialog.findViewById(R.id.txt_title);
        TextView descView = dialog.findViewById(R.id.txt_desc);
        TextView closeView = dialog.findViewById(R.id.txt_close);
        titleView.setText(title);
        descView.setText(description);
        EpisodeDialogCancelListener closeListener = new EpisodeDialogCancelListener(dialog);
        closeView.setOnClickListener(closeListener);
        // A transparent window background leaves only the layout's own drawing visible around the
        // content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    @Override
    public int getItemCount() {
        return this.episodes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates EpisodeViewHolder.
        EpisodeAdapter.EpisodeViewHolder holder = (EpisodeAdapter.EpisodeViewHolder) viewHolder;
        ResponseArchiveList.Episode episode = this.episodes.get(position);
        holder.dateView.setText(episode.getFirsttime());
        holder.nameView.setText(episode.getName());
        // The row's description view shows the moderator. The real description appears only in the
        // dialog opened by tapping the row.
        holder.descView.setText(episode.getModerator());
        if (episode.getFile().equalsIgnoreCase("")) {
            // Both branches set visibility because rows are recycled.
            holder.audioButton.setVisibility(View.GONE);
        } else {
            holder.audioButton.setVisibility(View.VISIBLE);
            holder.audioButton.setOnClickListener(new EpisodeAudioListener(this, episode));
        }

        // Same rule as for audio: an empty video path hides the button, and any other value shows
        // it with a handler for this episode.
        if (episode.getVideo().equalsIgnoreCase("")) {
            holder.videoButton.setVisibility(View.GONE);
        } else {
            holder.videoButton.setVisibility(View.VISIBLE);
            holder.videoButton.setOnClickListener(new EpisodeVideoListener(this, episode));
        }

        // A new listener is attached on every bind, so a recycled row always opens the episode now
        // bound at this position.
        holder.container.setOnClickListener(new EpisodeDescriptionListener(this, episode));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemView = inflater.inflate(R.layout.item_episode_list, parent, false);
        return new EpisodeAdapter.EpisodeViewHolder(itemView);
    }

    /**
     * Holds the row's views, looked up once per inflated row, so binding does no findViewById
     * calls.
     */
    public static class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public ImageView audioButton;
        public LinearLayout container;
        public TextView dateView;
        public TextView descView;
        public TextView nameView;
        public ImageView videoButton;

        public EpisodeViewHolder(View itemView) {
            super(itemView);
            this.container = itemView.findViewById(R.id.desc_container);
            this.dateView = itemView.findViewById(R.id.txt_date);
            this.nameView = itemView.findViewById(R.id.txt_name);
            this.descView = itemView.findViewById(R.id.txt_desc);
            this.audioButton = itemView.findViewById(R.id.img_audio);
            this.videoButton = itemView.findViewById(R.id.img_video);
        }
    }
}
