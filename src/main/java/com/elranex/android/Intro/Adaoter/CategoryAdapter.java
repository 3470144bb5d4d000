/*
 * Shows each category as a padded text row, with at most one row marked selected, tracked by its
 * position in selectedPosition. Binding marks the row whose position matches and sends taps to
 * onCategoryClick. onCategoryClick stores the new position and redraws every row so the old mark
 * clears. onItemClick is only a second way into that same step.
 */
package com.elranex.android.Intro.Adaoter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.Model.Courses.Lists;

import java.util.ArrayList;
import java.util.List;

/** The exam categories of the intro: one row per category, a tap makes it the selected one. */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryAdapterVh> {
    public Context context;
    public List<Lists> categories;
    /**
     * -1 matches no row, so nothing is selected until the first tap.
     */
    public int selectedPosition = -1;

    public CategoryAdapter(Context context, List<Lists> categories) {
        this.context = context;
        // A null list becomes an empty one, so counting and binding need no null checks.
        this.categories = categories == null ? new ArrayList<>() : categories;
    }

    public static void onItemClick(CategoryAdapter adapter, int position, CategoryAdapterVh holder, View view) {
        onCategoryClick(adapter, position, holder, view);
    }

    public static void onCategoryClick(CategoryAdapter adapter, int position, CategoryAdapterVh holder, View view) {
        adapter.selectedPosition = position;
        // Every row is rebound because the previously selected row is not remembered separately
        // and must also lose its selected state.
        adapter.notifyDataSetChanged();
    }

    @Override
    public CategoryAdapterVh onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setPadding(24, 24, 24, 24);
        return new CategoryAdapterVh(row);
    }

    @Override
    public void onBindViewHolder(CategoryAdapterVh holder, int position) {
        holder.titleText.setText(categories.get(position).getTitle());
        holder.titleText.setSelected(position == selectedPosition);
        // The tap reads the holder's position at click time rather than the position captured at
        // bind time.
        holder.itemView.setOnClickListener(v -> onCategoryClick(this, holder.getAdapterPosition(), holder, v));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static class CategoryAdapterVh extends RecyclerView.ViewHolder {
        public final TextView titleText;

        public CategoryAdapterVh(TextView row) {
            super(row);
            titleText = row;
        }
    }
}
