/*
 * Lists the titles of UrlObject entries kept in a position-keyed map, each shown as a plain
 * TextView. ActionClickListener reads urlMap, holders and player when a title is tapped, then sets
 * currentTitle.
 */
package app.player;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.JWextractor.JWVideoPlayer;
import com.elranex.android.Model.UrlObject;

import java.util.HashMap;
import java.util.List;

public class TitleAdapter extends RecyclerView.Adapter<TitleAdapter.TitleViewHolder> {
    /**
     * Static, so the last tapped title is shared by all instances; ActionClickListener writes it.
     */
    public static String currentTitle;
    /**
     * Looked up with get(position), so keys must run from 0 to size minus 1 with no gaps; a
     * missing key gives null there.
     */
    public HashMap<Integer, UrlObject> urlMap;
    public JWVideoPlayer player;
    /**
     * ActionClickListener walks this list to reset every row's text color before it highlights the
     * tapped one.
     */
    public List<TitleViewHolder> holders;

    public class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;

        protected TitleViewHolder() {
            super(null);
        }

        public TitleViewHolder(TextView view) {
            super(view);
            titleText = view;
        }
    }

    @Override
    public TitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TitleViewHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(TitleViewHolder holder, int position) {
        holder.titleText.setText(urlMap.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return urlMap.size();
    }
}
