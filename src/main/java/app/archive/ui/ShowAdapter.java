/*
 * Binds archive shows to rows with a name, a description, a line with the episode count and update
 * value, and cover art. The art is loaded with Glide from the archive base URL plus the show's
 * artwork path. The binding spells out by hand the steps of a Glide load into an ImageView: get a
 * request manager for the activity, build a Drawable request for the URL, choose a scale
 * transformation from the view's scale type, pick a view target by the transcode class and start
 * the load on the main thread executor. Shows with episodes get a click handler that opens their
 * episode list in the host screen.
 */
package app.archive.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.archive.ArchiveCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideContext;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.util.Executors;
import com.bumptech.glide.util.Util;
import com.lorvirio.sfcriga.R;
import com.lorvirio.sfcriga.application.G;
import com.lorvirio.sfcriga.datamodel.response.ResponseArchiveList;

import java.util.ArrayList;
import java.util.Objects;

public class ShowAdapter extends RecyclerView.Adapter {
    /**
     * Used both for strings and as Glide's lifecycle owner, so it must stay set while rows are
     * bound.
     */
    public Activity activity;
    /**
     * Host passed on to ShowClickListener, which casts it to MainActivity.
     */
    public ArchiveCallback host;
    /**
     * Backing list. Row positions index straight into it, and getItemCount reports its size.
     */
    public ArrayList<ResponseArchiveList.Show> shows = new ArrayList<>();

    public ShowAdapter(Activity activity, ArchiveCallback host) {
        this.activity = activity;
        this.host = host;
        G.appContext.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    @Override
    public int getItemCount() {
        return this.shows.size();
    }

    @Override
    @SuppressLint({"StringFormatInvalid"})
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates ShowViewHolder.
        ShowAdapter.ShowViewHolder holder = (ShowAdapter.ShowViewHolder) viewHolder;
        ResponseArchiveList.Show show = this.shows.get(position);
        holder.nameView.setText(show.getName());
        holder.descView.setText(show.getDescription());
        TextView episodesView = holder.episodesView;
        int episodeCount = show.getEpisodes().size();
        String format = this.activity.getString(R.string.show_info);
        // The show_info string takes the episode count first and the update value second. For
        // example, a show with 12 episodes passes 12 and its update text.
        Object[] formatArgs = new Object[]{episodeCount, show.getUpdate()};
        String info = String.format(format, formatArgs);
        episodesView.setText(info);
        Activity hostActivity = this.activity;
        // Glide needs an attached activity. A null activity stops the bind here with this message.
        Objects.requireNonNull(hostActivity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        // The request manager is tied to the activity's lifecycle, so loads started here pause and
        // clear with that activity.
        RequestManager requestManager = Glide.get(hostActivity).requestManagerRetriever.get(hostActivity);
        String baseUrl = this.activity.getResources().getString(R.string.archive_base_url);
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder = urlBuilder.append(baseUrl);
        String artwork = show.getArtwork();
        urlBuilder = urlBuilder.append(artwork);
        // The artwork path is appended without a separator, the same way the audio and video paths
        // are built.
        String artworkUrl = urlBuilder.toString();
        Objects.requireNonNull(requestManager);
        // The request is transcoded to Drawable, and that choice decides the target type picked
        // further down.
        RequestBuilder requestBuilder = new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context);
        requestBuilder.model = artworkUrl;
        // isModelSet marks the URL as loaded. Glide refuses to start a request that has no model
        // set.
        requestBuilder.isModelSet = true;
        ImageView artView = holder.artView;
        // Loading into a view has to run on the main thread, and this throws otherwise.
        // onBindViewHolder already runs there.
        Util.assertMainThread();
        Objects.requireNonNull(artView, "Argument must not be null");
        // Picks the image transformation from the view's scale type.
        BaseRequestOptions options;
        // The scale type decides the transformation only when the request has none set and
        // transformations are allowed. The options go on a clone, so the builder itself stays
        // unchanged.
        if (!BaseRequestOptions.isSet(requestBuilder.fields, BaseRequestOptions.TRANSFORMATION) && requestBuilder.isTransformationAllowed && artView.getScaleType() != null) {
            switch(artView.getScaleType()) {
            case CENTER_INSIDE:
                options = requestBuilder.clone().optionalTransform(DownsampleStrategy.CENTER_INSIDE, new CenterInside());
                break;
            case FIT_CENTER:
            case FIT_START:
            case FIT_END:
                options = requestBuilder.clone().optionalTransform(DownsampleStrategy.FIT_CENTER, new FitCenter());
                options.isScaleOnlyOrNoTransform = true;
                break;
            case CENTER_CROP:
                options = requestBuilder.clone().optionalTransform(DownsampleStrategy.CENTER_OUTSIDE, new CenterCrop());
                options.isScaleOnlyOrNoTransform = true;
                break;
            // CENTER uses the same center-crop downsampling and transformation as CENTER_CROP.
            case CENTER:
                options = requestBuilder.clone().optionalTransform(DownsampleStrategy.CENTER_OUTSIDE, new CenterCrop());
                options.isScaleOnlyOrNoTransform = true;
                break;
            default:
                // Any other scale type, such as FIT_XY or MATRIX, loads with no added
                // transformation.
                options = requestBuilder;
            }
        } else {
            options = requestBuilder;
        }

        GlideContext glideContext = requestBuilder.glideContext;
        Class transcodeClass = requestBuilder.transcodeClass;
        Objects.requireNonNull(glideContext.imageViewTargetFactory);
        ViewTarget target;
        // The transcode class is Drawable here, so the drawable target is the one built. The
        // bitmap branch and the error branch apply only to other transcode classes.
        if (Bitmap.class.equals(transcodeClass)) {
            target = new BitmapImageViewTarget(artView);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                StringBuilder messageBuilder = new StringBuilder();
                messageBuilder = messageBuilder.append("Unhandled class: ");
                messageBuilder = messageBuilder.append(transcodeClass);
                String hint = ", try .as*(Class).transcode(ResourceTranscoder)";
                messageBuilder = messageBuilder.append(hint);
                String message = messageBuilder.toString();
                throw new IllegalArgumentException(message);
            }

            target = new DrawableImageViewTarget(artView);
        }

        // Starts the load with the chosen options and delivers the result on the main thread.
        // Glide clears any earlier request on this view first, which keeps recycled rows from
        // showing another show's art.
        requestBuilder.into(target, null, options, Executors.mainThreadExecutor());
        // Shows with no episodes hide their row and get no click handler; a row bound again to a
        // show with episodes is shown again.
        if (show.getEpisodes().size() == 0) {
            holder.container.setVisibility(View.GONE);
        } else {
            holder.container.setVisibility(View.VISIBLE);
            // A new listener on each bind, so a recycled row opens the show now bound at this
            // position.
            holder.container.setOnClickListener(new ShowClickListener(this, show));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView adds the row itself.
        View itemView = inflater.inflate(R.layout.item_archive_list, parent, false);
        return new ShowAdapter.ShowViewHolder(itemView);
    }

    /**
     * Holds the row's views, looked up once per inflated row.
     */
    public static class ShowViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView descView;
        public TextView episodesView;
        public ImageView artView;
        public TextView nameView;

        public ShowViewHolder(View itemView) {
            super(itemView);
            this.container = itemView.findViewById(R.id.show_container);
            this.nameView = itemView.findViewById(R.id.txt_type);
            this.descView = itemView.findViewById(R.id.txt_desc);
            this.episodesView = itemView.findViewById(R.id.txt_episodes);
            this.artView = itemView.findViewById(R.id.img_rect);
            itemView.findViewById(R.id.img_show);
        }
    }
}
