/*
 * Shows each tag title in a bare TextView. The tags list starts empty, so nothing shows until the
 * caller fills the public list and notifies the adapter.
 */
package app.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.rating.models.Tag;

import java.util.ArrayList;
import java.util.List;

/**
 * The issue tags of a rating, one label per tag.
 */
public class TagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<Tag> tags = new ArrayList<>();

    public TagAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract; no layout
        // params are set on the TextView here.
        return new RecyclerView.ViewHolder(new TextView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(tags.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }
}
