/*
 * Handles a pick from a list dialog menu that chooses the course language. The chosen title is
 * written into the given text view, and then matched against localized strings to set the
 * adapter's numeric language code.
 */
package app.courses.click;

import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.elranex.android.R;
import app.dispatch2.ListDialogBuilder;

public class LanguageMenuListener2 implements ListDialogBuilder.OnMenuItemClickListener {
    public final CourseListAdapter2 owner;
    public final View textView;

    public LanguageMenuListener2(CourseListAdapter2 owner, View view) {
        this.owner = owner;
        this.textView = view;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        ((TextView) this.textView).setText(menuItem.getTitle().toString());
        // Titles are compared with the localized resource strings rather than fixed text: Hindi
        // gives 2 and English gives 1. Any other title still changes the shown text but leaves the
        // adapter's language as it was.
        if (menuItem.getTitle().toString().equals(this.owner.activity.getString(R.string.hindi))) {
            this.owner.language = 2;
        } else if (menuItem.getTitle().toString().equals(this.owner.activity.getString(R.string.english))) {
            this.owner.language = 1;
        }
        String.valueOf(this.owner.language);
        return false;
    }
}
