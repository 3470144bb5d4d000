/*
 * Applies a tile selection: records the tile's key and position on the outer course list adapter,
 * then lets the SingleStudy controller select it. For purchased courses it then shows the fbt
 * panel for an "fbt" tile or hides the panel for any other tile.
 */
package app.courses.click;

import android.view.View;

import com.elranex.android.Model.COURSEDETAIL.TilesItem;
import com.elranex.android.courses.Fragment.SingleStudy;

import java.util.List;

public class TileClickListener implements View.OnClickListener {
    private final CourseListAdapter2.TileAdapter.TileViewHolder holder;
    private final TilesItem tile;
    private final int position;

    public TileClickListener(CourseListAdapter2.TileAdapter.TileViewHolder holder, TilesItem tile, int position) {
        this.holder = holder;
        this.tile = tile;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The key joins type and id with no separator, so type "fbt" and id "12" give "fbt12".
        holder.adapter.adapter.selectedTileKey = tile.getType() + tile.getId();
        holder.adapter.adapter.selectedPosition = position;
        List<TilesItem> tiles = holder.adapter.adapter.courseDetail.getData().getTiles();
        int selected = holder.adapter.adapter.selectedPosition;
        // The adapter's controller must be a SingleStudy, or this cast throws ClassCastException.
        SingleStudy study = (SingleStudy) holder.adapter.adapter.controller;
        study.selectTile(tiles, tile, selected);

        // Unpurchased courses leave the fbt panel as it was.
        if (study.courseResponse.getData().getCourseDetail().getIsPurchased().equalsIgnoreCase("1")) {
            if (tiles.get(selected).getType().equalsIgnoreCase("fbt"))
                study.showFbt();
            else
                study.fbtLayout.setVisibility(View.GONE);
        }
    }
}
