/*
 * One RecyclerView adapter serving two modes picked by constructor: FAQ rows when built with a
 * type of "faq" and a list of FAQs, leaderboard rows when built with a list of test results.
 * getItemViewType ignores its position and looks only at type, so every item of one adapter shares
 * a view type and getItemCount picks the matching list. FAQ holders remember their freshly
 * inflated expand state and restore it on each bind, while leaderboard rows open QuizActivity's
 * result screen for their result.
 */
package app.courses.click;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppHelpers;
import com.elranex.android.Model.Courses.FAQ;
import com.elranex.android.Model.Courses.quiz.ResultTestSeries;
import com.elranex.android.R;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.HelperProgress;
import com.elranex.android.courses.Activity.QuizActivity;

import java.util.ArrayList;

public class FaqLeaderboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<FAQ> faqs;
    /**
     * Only "faq" selects FAQ mode; null, as left by the results constructor, or any other value
     * selects leaderboard mode.
     */
    public String type;


    public class FaqViewHolder extends RecyclerView.ViewHolder {
        public TextView answer;
        public ImageView dropDownIcon;
        public View divider;
        public LinearLayout lowerView;
        public LinearLayout parentLayout;
        public TextView question;
        /**
         * Snapshot taken at inflation, before any click, so resetExpandState can undo changes made
         * while the holder showed another question.
         */
        private int initialLowerVisibility;
        private int initialDividerVisibility;
        private Drawable initialDropDownDrawable;
        private float initialDropDownRotation;

        public FaqViewHolder(View itemView) {
            super(itemView);
            question = itemView.findViewById(R.id.questiontextTV);
            dropDownIcon = itemView.findViewById(R.id.dropDownIV);
            answer = itemView.findViewById(R.id.answertextTV);
            lowerView = itemView.findViewById(R.id.lowerViewItem);
            parentLayout = itemView.findViewById(R.id.parentLL);
            divider = itemView.findViewById(R.id.dividerV);
            initialLowerVisibility = lowerView.getVisibility();
            initialDividerVisibility = divider.getVisibility();
            initialDropDownDrawable = dropDownIcon.getDrawable();
            initialDropDownRotation = dropDownIcon.getRotation();

        }

        /**
         * Restores the four captured values; without this a recycled holder would keep the
         * visibility, icon and rotation left by its previous row.
         */
        private void resetExpandState() {
            lowerView.setVisibility(initialLowerVisibility);
            divider.setVisibility(initialDividerVisibility);
            dropDownIcon.setImageDrawable(initialDropDownDrawable);
            dropDownIcon.setRotation(initialDropDownRotation);
        }
    }



    public class LeaderboardViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name;
        public RelativeLayout seeResultLayout;
        public TextView time;

        public LeaderboardViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.nameTV);
            seeResultLayout = itemView.findViewById(R.id.seeResultLL);
            image = itemView.findViewById(R.id.imageIV);
            time = itemView.findViewById(R.id.timeTV);
        }
    }

    public int getItemCount() {
        // Passing 0 makes no difference since the view type depends only on type; in FAQ mode faqs
        // must be non-null, otherwise results must be.
        if (getItemViewType(0) == 0) {
            return this.faqs.size();
        }
        return this.results.size();
    }

    /**
     * FAQ-mode constructor; results stays null.
     */
    public FaqLeaderboardAdapter(Context context, String type, ArrayList<FAQ> faqs) {
        this.context = context;
        this.type = type;
        this.faqs = faqs;
        LayoutInflater inflater = (LayoutInflater) context.getApplicationContext().getSystemService("layout_inflater");
    }

    public int getItemViewType(int position) {
        String str = this.type;
        // "faq" gives 0, while "leaderboard" or null give 1; the match is case-sensitive, so "FAQ"
        // also gives 1.
        return (str == null || !str.equals("faq")) ? 1 : 0;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        String str = this.type;
        if (str == null || !str.equals("faq")) {
            LeaderboardViewHolder leaderboardViewHolder = (LeaderboardViewHolder) viewHolder;
            leaderboardViewHolder.name.setText(this.results.get(position).getTest_series_name());
            Helper.loadImage(this.context, this.results.get(position).getImage(), this.context.getResources().getDrawable(R.mipmap.course_placeholder), leaderboardViewHolder.image);
            // creation_time is a numeric string parsed to long before formatting; a non-numeric
            // value makes parseLong throw NumberFormatException.
            leaderboardViewHolder.time.setText(HelperProgress.formatTimestamp(Long.valueOf(Long.parseLong(this.results.get(position).getCreation_time()))));
            // position is captured as final, so the click reads results at that index when tapped;
            // the result id goes out under "status" with an empty "Practice" extra.
            leaderboardViewHolder.seeResultLayout.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    Intent intent = new Intent(context, QuizActivity.class);
                    intent.putExtra("frag_type", "resultscreen");
                    intent.putExtra("status", results.get(position).getId());
                    intent.putExtra("Practice", "");
                    context.startActivity(intent);
                }
            });
            return;
        }
        FaqViewHolder faqViewHolder = (FaqViewHolder) viewHolder;
        FAQ faq = this.faqs.get(position);
        // Reset before the new listener is attached, so each bind starts from the state the row
        // had when inflated.
        faqViewHolder.resetExpandState();
        faqViewHolder.parentLayout.setOnClickListener(new ExpandCollapseListener(faqViewHolder));
        faqViewHolder.question.setText(faq.getQuestion());
        faqViewHolder.answer.setText(faq.getDescription());
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 0) {
            View faqView = AppHelpers.inflateLayout(viewGroup, R.layout.single_row_faq, viewGroup, false);

            return new FaqViewHolder(faqView);
        } else if (viewType != 1) {
            return null;
        } else {
            View leaderboardView = AppHelpers.inflateLayout(viewGroup, R.layout.single_row_leaderboard, viewGroup, false);

            return new LeaderboardViewHolder(leaderboardView);
        }
    }

    /**
     * Set only by the leaderboard constructor; stays null in FAQ mode.
     */
    public ArrayList<ResultTestSeries> results;

    /**
     * Leaderboard-mode constructor; type and faqs stay null, and a null type makes getItemViewType
     * return 1.
     */
    public FaqLeaderboardAdapter(Context context, ArrayList<ResultTestSeries> results) {
        this.context = context;
        this.results = results;
        LayoutInflater inflater = (LayoutInflater) context.getApplicationContext().getSystemService("layout_inflater");
    }
}
