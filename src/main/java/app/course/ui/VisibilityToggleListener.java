/*
 * Handles a tap on the Hindi label. It derives englishVisible from the overview's visibility
 * value, restyles the current holder's labels, then replaces headerRecycler's adapter with a new
 * Hindi-mode OverviewAdapter. The new adapter reuses the old one's context, course detail and
 * header list.
 */
package app.course.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elranex.android.Model.Overview.OverviewData;

public class VisibilityToggleListener implements View.OnClickListener {
    public final OverviewAdapter.OverviewViewHolder holder;
    public final OverviewData data;

    public VisibilityToggleListener(OverviewAdapter.OverviewViewHolder holder, OverviewData data) {
        this.holder = holder;
        this.data = data;
    }
    @Override
    public void onClick(View v) {
        // The language switch is hidden when the overview visibility is "1" or "2"
        boolean englishVisible = !data.getData().getVisibility().equalsIgnoreCase("1") &&
                !data.getData().getVisibility().equalsIgnoreCase("2");

        holder.outer.applyHindiSelection(holder.hindiTextView, holder.englishTextView, englishVisible);
        OverviewAdapter newAdapter = new OverviewAdapter(
                holder.outer.context,
                holder.outer.courseDetail,
                data,
                holder.outer.headerRecycler,
                true,
                englishVisible
        );
        // A fresh vertical LinearLayoutManager is set before the new adapter, so the header list
        // is laid out anew for Hindi mode.
        holder.outer.headerRecycler.setLayoutManager(new LinearLayoutManager(holder.outer.context, LinearLayoutManager.VERTICAL, false));
        holder.outer.headerRecycler.setAdapter(newAdapter);
    }
}
