/*
 * One click handler serves two uses, chosen by kind. For search suggestions, it moves the single
 * highlighted row, tells the adapter which rows to redraw, and loads the matching result in
 * SearchActivity. For every other kind, it passes its owner, its string payload and the clicked
 * view to InflateView.i.
 */
package app.courses.click;

import android.view.View;

import app.callbacks.SearchCallback;

import com.elranex.android.Utils.Helper;
import com.elranex.android.courses.Activity.SearchActivity;

import in.dortarix.hypersdk.core.InflateView;

public final class SearchClickListener implements View.OnClickListener {
    // 0 handles a search suggestion click, any other value forwards to InflateView
    public final int kind;
    public final Object owner;
    public final Object payload;

    public SearchClickListener(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Kind 0 expects the suggestion adapter as owner and its row holder as payload.
                // The row's position is read at click time, so it stays current after the holder
                // is recycled.
                final SearchSuggestionAdapter owner = (SearchSuggestionAdapter) this.owner;
                final SearchSuggestionAdapter.SearchViewHolder holder = (SearchSuggestionAdapter.SearchViewHolder) this.payload;
                int adapterPosition = holder.getAdapterPosition();
                owner.selectedPosition = adapterPosition;
                // Tapping the row that is already selected does nothing. Otherwise, with previous
                // 2 and a tap on 5, row 2 is redrawn unselected, previous becomes 5, and row 5 is
                // redrawn highlighted. On the first tap, previous is -1, so only the new row is
                // redrawn.
                if (adapterPosition != owner.previousPosition) {
                    int i = owner.previousPosition;
                    if (i == -1) {
                        owner.previousPosition = adapterPosition;
                    } else {
                        owner.notifyItemChanged(i);
                        owner.previousPosition = owner.selectedPosition;
                    }
                    owner.notifyItemChanged(owner.selectedPosition);
                    SearchCallback searchCallback = owner.listener;
                    Integer selectedPosition = owner.selectedPosition;
                    // The callback must be a SearchActivity, or this cast throws. The suggestion's
                    // position indexes searchResults directly, and -1 (no adapter position) is
                    // skipped.
                    SearchActivity searchActivity = (SearchActivity) searchCallback;
                    if ((!searchActivity.searchResults.isEmpty()) && selectedPosition.intValue() > -1) {
                        searchActivity.selectedResult = searchActivity.searchResults.get(selectedPosition);
                        searchActivity.refreshResults();
                        Helper.hideKeyboard(searchActivity);
                    }
                    break;
                } else {
                    return;
                }
            default:
                // Other kinds need an InflateView owner and a String payload; any other types make
                // these casts throw ClassCastException.
                InflateView.i((InflateView) this.owner, (String) this.payload, view);
                return;
        }
    }
}
