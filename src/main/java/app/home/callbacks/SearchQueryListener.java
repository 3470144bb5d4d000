/*
 * On submitting a search, saves the query to preferences under "course_searched_query", makes a
 * fragment-manager call with the fragment container id and hides the keyboard. Both callbacks
 * return false, which leaves the SearchView to carry out its default handling.
 */
package app.home.callbacks;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;

import app.prefs.PrefsManager;

import com.elranex.android.R;
import com.elranex.android.Utils.Helper;
import com.elranex.android.home.Activity.BaseABNoNavActivity;

public class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final BaseABNoNavActivity activity;

    public SearchQueryListener(BaseABNoNavActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // commit() writes the preference synchronously, so the query is stored before the fragment
        // call below.
        PrefsManager.getInstance().editor.putString("course_searched_query", query).commit();
        FragmentActivity fragmentActivity = this.activity;
        fragmentActivity.getSupportFragmentManager().H(R.id.fragment_container);
        Helper.hideKeyboard(this.activity);
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }
}
