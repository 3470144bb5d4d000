/*
 * On tap, recomputes the clickable flag from the overview's visibility and passes it, with the
 * holder's two language text views, to the outer adapter's applyEnglishSelection. It then installs
 * a new OverviewAdapter built from the outer adapter's context, course detail and header recycler.
 * All shared state lives on holder.outer, so the list is replaced by a new adapter rather than
 * refreshed in place.
 */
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

        boolean isClickable = !overviewData.getData().getVisibility().equalsIgnoreCase("1")
                && !overviewData.getData().getVisibility().equalsIgnoreCase("2");

        holder.outer.applyEnglishSelection(holder.hindiTextView, holder.englishTextView, isClickable);
        OverviewAdapter overviewAdapter = new OverviewAdapter(holder.outer.context, holder.outer.courseDetail,
                overviewData, holder.outer.headerRecycler, false, isClickable);

        // The new layout manager is set before the adapter, so the fresh adapter gets a vertical,
        // non-reversed layout starting from the top.
        holder.outer.headerRecycler.setLayoutManager(new LinearLayoutManager(holder.outer.context, LinearLayoutManager.VERTICAL, false));
        holder.outer.headerRecycler.setAdapter(overviewAdapter);
    }
}
