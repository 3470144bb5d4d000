/*
 * Filters the owning dialog's state or city list as the user types and shows matches in its
 * suggestion list. filterType "1" searches statesData and "2" citiesData; any other value leaves
 * the filtered list empty, so suggestions are hidden. Matching is a case-insensitive substring
 * test, so typing "NOR" matches "Northland".
 */
package app.support2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.elranex.android.pojo.Userinfo.StatesCities.StatesCitiesData;

public class StateCityFilterWatcher implements TextWatcher {
    public final AddressDialog owner;
    public final String filterType;

    public StateCityFilterWatcher(AddressDialog dialog, String type) {
        this.owner = dialog;
        this.filterType = type;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // no-op
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // no-op
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            owner.clearButton.setVisibility(View.VISIBLE);
        } else {
            owner.clearButton.setVisibility(View.GONE);
        }
        String query = s.toString();
        // Cleared first, so each edit rebuilds matches from the full list; an empty query matches
        // every entry.
        owner.filteredList.clear();
        if (filterType.equalsIgnoreCase("1")) {
            for (StatesCitiesData data : owner.statesData.getData()) {
                if (data.getName().toLowerCase().contains(query.toLowerCase())) {
                    owner.filteredList.add(data);
                }
            }
        } else if (filterType.equalsIgnoreCase("2")) {
            for (StatesCitiesData data : owner.citiesData.getData()) {
                if (data.getName().toLowerCase().contains(query.toLowerCase())) {
                    owner.filteredList.add(data);
                }
            }
        }
        if (!owner.filteredList.isEmpty()) {
            owner.suggestionList.setVisibility(View.VISIBLE);
            AddressDialog.SuggestionAdapter adapter = owner.suggestionAdapter;
            // The adapter gets the owner's list itself, not a copy, so the next clear here also
            // empties its items.
            adapter.items = owner.filteredList;
            adapter.notifyDataSetChanged();
        } else {
            // INVISIBLE keeps the list's layout space, unlike GONE.
            owner.suggestionList.setVisibility(View.INVISIBLE);
        }
    }
}
