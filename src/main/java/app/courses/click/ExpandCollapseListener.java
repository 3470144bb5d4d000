/*
 * Toggles a FaqLeaderboardAdapter row on tap, showing or hiding its lower view and divider
 * together and swapping the arrow icon.
 */
package app.courses.click;

import android.view.View;

import com.elranex.android.R;

public class ExpandCollapseListener implements View.OnClickListener {
    public final FaqLeaderboardAdapter.FaqViewHolder viewHolder;

    public ExpandCollapseListener(FaqLeaderboardAdapter.FaqViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        // Only GONE counts as collapsed; VISIBLE or INVISIBLE both collapse on the next tap.
        if (viewHolder.lowerView.getVisibility() == View.GONE) {
            viewHolder.lowerView.setVisibility(View.VISIBLE);
            viewHolder.divider.setVisibility(View.VISIBLE);
            viewHolder.dropDownIcon.setImageResource(R.mipmap.up_black);
        }
        else {
            viewHolder.lowerView.setVisibility(View.GONE);
            viewHolder.divider.setVisibility(View.GONE);
            viewHolder.dropDownIcon.setImageResource(R.mipmap.down_black);
        }
    }
}
