/*
 * Toggles a section's detail layout between GONE and VISIBLE on each click, and swaps the arrow
 * icon to match: up when shown, down when hidden.
 */
package app.courses.click;

import android.view.View;

import com.elranex.android.R;

public class ExpandToggleClickListener implements View.OnClickListener {
    public final CourseListAdapter.ExpandableSection.SectionHolder holder;

    public ExpandToggleClickListener(CourseListAdapter.ExpandableSection.SectionHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Only GONE counts as collapsed, so an INVISIBLE layout is treated as expanded and is
        // hidden with GONE.
        if (holder.detailsLayout.getVisibility() == View.GONE) {
            holder.detailsLayout.setVisibility(View.VISIBLE);
            holder.arrowImage.setImageResource(R.mipmap.up_black);
        } else {
            holder.detailsLayout.setVisibility(View.GONE);
            holder.arrowImage.setImageResource(R.mipmap.down_black);
        }
    }
}
