package app.course.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elranex.android.Model.Overview.OverviewData;

/**
 * Click listener that rebuilds the overview list. Items are clickable unless the
 * overview visibility is "1" or "2".
 */
public class OverviewClickListener implements View.OnClickListener {
    public final OverviewAdapter.OverviewViewHolder holder;
    public final OverviewData overviewData;

    public OverviewClickListener(OverviewAdapter.OverviewViewHolder holder, OverviewData overviewData) {
        this.holder = holder;
        this.overviewData = overviewData;
    }

    @Override
    public void onClick(View view) {

        // Visibility "1" or "2", compared ignoring case, marks the items as not clickable; any
        // other value makes them clickable.
        boolean isClickable = !overviewData.getData().getVisibility().equalsIgnoreCase("1")
                && !overviewData.getData().getVisibility().equalsIgnoreCase("2");

        holder.this$0.applyEnglishSelection(holder.hindiTextView, holder.englishTextView, isClickable);
        // Each click builds a new adapter over the same recycler and replaces the current one.
        OverviewAdapter overviewAdapter = new OverviewAdapter(holder.this$0.context, holder.this$0.courseDetail,
                overviewData, holder.this$0.headerRecycler, false, isClickable);

        // Orientation 1 is vertical.
        holder.this$0.headerRecycler.setLayoutManager(new LinearLayoutManager(holder.this$0.context, 1, false));
        holder.this$0.headerRecycler.setAdapter(overviewAdapter);
    }
}
