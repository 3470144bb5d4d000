/*
 * Offsets each grid cell so the spacing between columns is even, optionally with spacing on the
 * outer edges too. The column is the adapter position modulo spanCount. With includeEdge, the
 * first row gets top spacing and every row gets bottom spacing; without it, only rows after the
 * first get top spacing.
 */
package app.prefs;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public boolean includeEdge;
    public int spacing;
    public int spanCount;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int position;
        RecyclerView.ViewHolder viewHolder = RecyclerView.getChildViewHolderInt(view);
        if (viewHolder != null) {
            position = viewHolder.getAdapterPosition();
        } else {
            position = -1;
        }
        int spanCount = this.spanCount;
        int column = position % spanCount;
        if (this.includeEdge) {
            int spacing = this.spacing;
            // For example, with spanCount 3 and spacing 30, columns 0, 1 and 2 get left offsets of
            // 30, 20 and 10 and right offsets of 10, 20 and 30, so every gap is 30.
            rect.left = spacing - ((column * spacing) / spanCount);
            rect.right = ((column + 1) * spacing) / spanCount;
            if (position < spanCount) {
                rect.top = spacing;
            }
            rect.bottom = spacing;
            return;
        }
        int spacing = this.spacing;
        // Without edges, the same numbers give left offsets of 0, 10 and 20 and right offsets of
        // 20, 10 and 0, so the inner gaps stay 30.
        rect.left = (column * spacing) / spanCount;
        rect.right = spacing - (((column + 1) * spacing) / spanCount);
        if (position >= spanCount) {
            rect.top = spacing;
        }
    }
}
