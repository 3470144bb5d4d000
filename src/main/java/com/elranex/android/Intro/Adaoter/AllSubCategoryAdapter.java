/*
 * Shows each sub category as a padded text row and keeps a set of picked ids that taps toggle.
 * onBindViewHolder marks a row selected when its id is in selectedIds and sends its tap to
 * onItemClicked. onItemClicked flips that id in the set and rebinds only that row. Picks are kept
 * by id, not by position, so a reordered list keeps them as long as the ids stay the same.
 */
package com.elranex.android.Intro.Adaoter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.Model.Courses.Lists;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Every sub category of the intro's categories: a tap adds the row to the chosen ones or takes it off. */
public class AllSubCategoryAdapter extends RecyclerView.Adapter<AllSubCategoryAdapter.SubCategoryHolder> {
    public Context context;
    public List<Lists> subCategories;
    /**
     * Ids of the picked rows. Because this is a set, an id is held at most once, and rows that
     * share an id are picked or cleared together.
     */
    public Set<String> selectedIds = new HashSet<>();

    public AllSubCategoryAdapter(Context context, List<Lists> subCategories) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount and binding need no null checks.
        this.subCategories = subCategories == null ? new ArrayList<>() : subCategories;
    }

    /**
     * Toggles by trying the removal first: remove returns false only when the id was absent, and
     * only then is the id added. Tapping the same row twice adds its id and then removes it.
     * notifyItemChanged rebinds just this position so its selected state is redrawn.
     */
    public static void onItemClicked(AllSubCategoryAdapter adapter, int position, View view) {
        String id = adapter.subCategories.get(position).getId();
        if (!adapter.selectedIds.remove(id)) {
            adapter.selectedIds.add(id);
        }
        adapter.notifyItemChanged(position);
    }

    @Override
    public SubCategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setPadding(24, 24, 24, 24);
        return new SubCategoryHolder(row);
    }

    @Override
    public void onBindViewHolder(SubCategoryHolder holder, int position) {
        Lists item = subCategories.get(position);
        holder.titleText.setText(item.getTitle());
        holder.titleText.setSelected(selectedIds.contains(item.getId()));
        // The position is read from the holder when the tap happens, not taken from the bind-time
        // position, which can be stale once the holder is recycled or moved.
        holder.itemView.setOnClickListener(v -> onItemClicked(this, holder.getAdapterPosition(), v));
    }

    @Override
    public int getItemCount() {
        return subCategories.size();
    }

    public static class SubCategoryHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;

        public SubCategoryHolder(TextView row) {
            super(row);
            titleText = row;
        }
    }
}
