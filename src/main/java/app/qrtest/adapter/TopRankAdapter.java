/*
 * Lists top-ranked users from a TopTenList list that is only read, one row each with name, marks,
 * rank and a picture. When a profile picture is set, Glide loads it into the circular thumbnail.
 * Otherwise Helper.createLetterAvatar builds a letter avatar from the name and user id, and it is
 * shown in a separate image view.
 */
package app.qrtest.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppHelpers;
import com.bumptech.glide.Glide;
import com.elranex.android.R;
import com.elranex.android.Utils.Helper;
import com.elranex.android.testmodule.model.TopTenList;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import drawable.LetterAvatarDrawable;

public class TopRankAdapter extends RecyclerView.Adapter {

    public Activity activity;
    public List<TopTenList> topList;

    public TopRankAdapter(Activity activity, List<TopTenList> topList) {
        this.activity = activity;
        this.topList = topList;
    }

    @Override
    public int getItemCount() {
        return topList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        RankViewHolder viewHolder = (RankViewHolder) holder;
        viewHolder.name.setText(topList.get(position).getName());
        viewHolder.marks.setText(topList.get(position).getMarks());
        viewHolder.rank.setText(topList.get(position).getRank());

        // TextUtils.isEmpty treats null and "" alike, so both take the letter-avatar path. Each
        // branch sets the visibility of both views, so a recycled row never shows the thumbnail
        // and the avatar together.
        if (!TextUtils.isEmpty(this.topList.get(position).getProfilePicture())) {
            viewHolder.thumbnail.setVisibility(View.VISIBLE);
            viewHolder.fallbackImage.setVisibility(View.GONE);

            // Glide.with(activity) ties the request to the activity's lifecycle, so loading stops
            // when the activity is destroyed.
            Glide.with(activity).load(this.topList.get(position).getProfilePicture()).into(viewHolder.thumbnail);
        } else {
            LetterAvatarDrawable letterAvatarDrawable = Helper.createLetterAvatar(this.topList.get(position).getName(), activity, this.topList.get(position).getUserId());
            viewHolder.thumbnail.setVisibility(View.GONE);
            viewHolder.fallbackImage.setVisibility(View.VISIBLE);
            viewHolder.fallbackImage.setImageDrawable(letterAvatarDrawable);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = AppHelpers.inflateLayout(parent, R.layout.item_rank, parent, false);
        return new RankViewHolder(view);
    }

    /**
     * Fields are looked up once; the ids must match item_rank, or findViewById returns null and
     * binding fails.
     */
    public class RankViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView thumbnail;
        public ImageView fallbackImage;
        public TextView name, marks, rank;

        public RankViewHolder(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.textname);
            marks = itemView.findViewById(R.id.mark);
            rank = itemView.findViewById(R.id.textrank);
            thumbnail = itemView.findViewById(R.id.imgthumb);
            fallbackImage = itemView.findViewById(R.id.imageIVText);
        }
    }
}
