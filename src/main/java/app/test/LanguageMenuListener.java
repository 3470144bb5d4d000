/*
 * Updates a live-test adapter's language choice from a popup menu: the anchor TextView shows the
 * chosen title, and language becomes 2 for the Hindi string, 1 for the English string, or stays
 * unchanged for any other title.
 */
package app.test;

import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.elranex.android.R;

import app.dispatch2.ListDialogBuilder;

public final class LanguageMenuListener implements ListDialogBuilder.OnMenuItemClickListener {
    public final LiveTestAdapter adapter;
    public final View anchor;

    public LanguageMenuListener(LiveTestAdapter adapter, View anchor) {
        this.adapter = adapter;
        this.anchor = anchor;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        LiveTestAdapter adapter2 = this.adapter;
        View view = this.anchor;
        // The anchor has to be a TextView, because the cast throws ClassCastException otherwise.
        TextView textView = (TextView) view;
        textView.setText(menuItem.getTitle().toString());

        if (menuItem.getTitle().toString().equals(adapter2.activity.getString(R.string.hindi))) {
            adapter2.language = 2;
        } else {
            if (menuItem.getTitle().toString().equals(adapter2.activity.getString(R.string.english))) {
                adapter2.language = 1;
            }
        }

        String.valueOf(adapter2.language);
        // Returning false reports that this listener did not consume the click.
        return false;
    }
}
