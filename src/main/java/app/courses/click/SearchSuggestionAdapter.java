/*
 * Shows search suggestion strings in a RecyclerView, with at most one row highlighted.
 * selectedPosition and previousPosition start at -1 for no selection and are updated by
 * SearchClickListener, which asks the adapter to redraw the old and new rows. Binding then colours
 * each row from selectedPosition alone.
 */
package app.courses.click;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.SearchCallback;
import app.helpers.AppHelpers;

import com.elranex.android.R;

import java.util.ArrayList;

public class SearchSuggestionAdapter extends RecyclerView.Adapter {
    public final Context context;
    public ArrayList<String> items;
    public SearchCallback listener;
    /**
     * -1 means nothing is selected; it never matches a bound position, so every row starts
     * unselected.
     */
    public int selectedPosition = -1;
    public int previousPosition = -1;

    public SearchSuggestionAdapter(Context context, ArrayList<String> items, SearchCallback searchCallback) {
        this.context = context;
        this.items = items;
        this.listener = searchCallback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        SearchViewHolder currentItem = (SearchViewHolder) holder;
        String searchResult = items.get(position);
        currentItem.searchText.setText(searchResult);
        // Both branches set the background and text colour because holders are reused; without
        // that, a row recycled from the selected one would keep its highlight.
        if(position == selectedPosition){
            currentItem.searchText.setBackgroundResource(R.drawable.search_ai_select);
            currentItem.searchText.setTextColor(ContextCompat.getColor(context,com.prirador.R.color.white));
        }else{
            currentItem.searchText.setBackgroundResource(R.drawable.search_ai_unselect);
            currentItem.searchText.setTextColor(ContextCompat.getColor(context,com.prirador.R.color.black));
        }
        // A new kind-0 listener is attached on each bind. It holds this adapter and the holder
        // rather than the position, because the position is read when the click happens.
        currentItem.searchText.setOnClickListener(new SearchClickListener(this,currentItem,0));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppHelpers.inflateLayout(parent, R.layout.item_search_ai, parent, false);
        return new SearchViewHolder(view);
    }

    /**
     * An inner (non-static) class, so it can only be created through an adapter instance; the text
     * view is looked up once per holder.
     */
    public class SearchViewHolder extends RecyclerView.ViewHolder {
        public TextView searchText;

        public SearchViewHolder(View itemView) {
            super(itemView);
            searchText = itemView.findViewById(R.id.searchAIText);
        }
    }
}
