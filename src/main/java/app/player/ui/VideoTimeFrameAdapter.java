/*
 * Shows a list of video time frames as cards, each with its time and description, and makes each
 * card seek the player when tapped. The activity is used to inflate rows. TimeFrameClickListener
 * reads the activity and player type back from this adapter to pick and cast the player.
 */
package app.player.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.Model.PlayerPojo.VideoTimeFramePojo;
import com.elranex.android.R;

import java.util.List;

public class VideoTimeFrameAdapter extends RecyclerView.Adapter {

    public Activity activity;
    public String playerType;
    public List<VideoTimeFramePojo> timeFrames;

    public VideoTimeFrameAdapter(Activity activity, List<VideoTimeFramePojo> timeFrames, String playerType) {
        this.activity = activity;
        this.timeFrames = timeFrames;
        this.playerType = playerType;
    }

    @Override
    public int getItemCount() {
        return timeFrames.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder myHolder = (ViewHolder) holder;

        // Both texts are trimmed before display. A fresh listener tied to this row's entry
        // replaces whatever was set when the recycled holder showed another row.
        VideoTimeFramePojo playerPojo = timeFrames.get(position);
        myHolder.time.setText(playerPojo.getTime().trim());
        myHolder.info.setText(playerPojo.getInfo().trim());

        myHolder.parentCV.setOnClickListener(new TimeFrameClickListener(this, playerPojo));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent, the card layout's root layout_ attributes are not resolved against
        // the RecyclerView.
        View view = LayoutInflater.from(activity).inflate(R.layout.activity_cardview_vedio, null);
        return new ViewHolder(view);
    }

    /**
     * Holds the card and its two text views, looked up once per inflated row so that binding does
     * not search the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public CardView parentCV;
        public TextView time, info;

        public ViewHolder(View view) {
            super(view);
            time = view.findViewById(R.id.vediotime);
            info = view.findViewById(R.id.vediotitle);
            parentCV = view.findViewById(R.id.parentCV);
        }
    }
}
