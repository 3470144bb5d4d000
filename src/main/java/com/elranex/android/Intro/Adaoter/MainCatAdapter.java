/*
 * Lists the main categories as padded text rows, one of them selected by position, and also serves
 * as the base class of SubCatAdapter. Binding picks the click listener by runtime type: a
 * SubCatAdapter gets a ListItemClickListener2 and any other instance gets a CatalogClickListener.
 * Both listeners are given the list, the bound position and the adapter.
 * SubjectItemHolder.onSubjectClick stores the position, redraws all rows and, when the adapter's
 * context is the IntroActivity, reports the pick to it.
 */
package com.elranex.android.Intro.Adaoter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.Intro.Activity.IntroActivity;
import com.elranex.android.Model.Courses.Lists;

import java.util.ArrayList;

import app.listeners5.CatalogClickListener;
import app.listeners5.ListItemClickListener2;

/** The main exam categories of the intro: a tap makes the row the selected category and tells the intro. */
public class MainCatAdapter extends RecyclerView.Adapter<MainCatAdapter.SubjectItemHolder> {
    public Context context;
    public ArrayList<Lists> items;
    /**
     * -1 matches no row, so nothing is highlighted until a category is picked.
     */
    public int selectedPosition = -1;

    public MainCatAdapter(Context context, ArrayList<Lists> items) {
        this.context = context;
        // A null list becomes an empty one, so counting and binding never meet null.
        this.items = items == null ? new ArrayList<>() : items;
    }

    @Override
    public SubjectItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setPadding(24, 24, 24, 24);
        return new SubjectItemHolder(row);
    }

    @Override
    public void onBindViewHolder(SubjectItemHolder holder, int position) {
        holder.titleText.setText(items.get(position).getTitle());
        holder.titleText.setSelected(position == selectedPosition);
        // The cast to SubCatAdapter is reached only after the instanceof check has passed. Both
        // listeners capture the position as it was when the row was bound.
        holder.itemView.setOnClickListener(this instanceof SubCatAdapter ? new ListItemClickListener2(items, position, (SubCatAdapter) this)
                : new CatalogClickListener(items, position, holder, this));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class SubjectItemHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;

        public SubjectItemHolder(TextView row) {
            super(row);
            titleText = row;
        }

        /**
         * Static, so listeners can call it with the adapter they hold. items, holder and view are
         * not read here, which is why callers may pass null for the holder.
         */
        public static void onSubjectClick(ArrayList items, int position, SubjectItemHolder holder, MainCatAdapter adapter, View view) {
            adapter.selectedPosition = position;
            adapter.notifyDataSetChanged();
            // The pick goes further only when the adapter was built with the intro activity as its
            // context. With any other context only the highlight changes.
            if (adapter.context instanceof IntroActivity) {
                ((IntroActivity) adapter.context).onCategoryPicked(adapter, position);
            }
        }
    }
}
