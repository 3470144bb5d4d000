/*
 * Lists free videos by title and thumbnail and opens a player activity when a row is tapped.
 * onCreateViewHolder inflates the row layout, and the holder's constructor wires the click handler
 * once per view. onBindViewHolder refills the title and image for each position from the adapter's
 * list. At click time the holder reads that same list through the adapter position to fill the
 * player intent.
 */
package app.courses.callbacks;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elranex.android.LiveClass.data.FreeVideos;
import com.elranex.android.Player.FreeVideoPlayer;
import com.elranex.android.R;

import app.helpers.AppHelpers;
import app.checks.StringUtils;

import java.util.ArrayList;

public class FreeVideoAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public ArrayList<FreeVideos> videos;

    public FreeVideoAdapter(Activity activity, ArrayList<FreeVideos> videos) {
        this.activity = activity;
        this.videos = videos;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ((VideoViewHolder) holder).title.setText(videos.get(position).title);
        // Loads the thumbnail with Glide into the holder's image, showing the course placeholder
        // while loading and again if the load fails.
        Glide.with(activity).load(videos.get(position).thumb_url)
                .apply(((RequestOptions) StringUtils.placeholderOptions(R.mipmap.course_placeholder))
                        .error(R.mipmap.course_placeholder))
                .into(((VideoViewHolder) holder).thumbnail);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = AppHelpers.inflateLayout(parent, R.layout.item_live_free_videos, parent, false);
        VideoViewHolder viewHolder = new VideoViewHolder(v);
        return viewHolder;
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView thumbnail;

        public VideoViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.titleTxt);
            thumbnail = v.findViewById(R.id.imageVideo);
            // The click handler reads getAdapterPosition() when the tap happens, so it follows
            // whichever item the holder is currently bound to.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(activity, FreeVideoPlayer.class);
                    i.putExtra("videoUrl", videos.get(getAdapterPosition()).getVideo_url());
                    i.putExtra("title", videos.get(getAdapterPosition()).getTitle());
                    i.putExtra("id", "");
                    // view_type falls back to 0 when it is null or empty; a non-numeric value
                    // makes parseInt throw NumberFormatException.
                    if (videos.get(getAdapterPosition()).getView_type() != null && !videos.get(getAdapterPosition()).getView_type().isEmpty())
                        i.putExtra("view_type", Integer.parseInt(videos.get(getAdapterPosition()).getView_type()));
                    else
                        i.putExtra("view_type", 0);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(i);
                }
            });
        }
    }
}
