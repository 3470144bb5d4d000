/*
 * Sets the chosen language from a menu click. It copies the clicked item's title into the given
 * view, which must be a TextView or the cast throws, then compares the title with the localized
 * Hindi and English strings to set the adapter's language code.
 */
package app.courses.click;

import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import app.dispatch2.ListDialogBuilder;

import com.elranex.android.R;

public class LanguageMenuListener implements ListDialogBuilder.OnMenuItemClickListener {

    public final CourseContentAdapter host;
    public final View textView;


    /**
     * Instantiates a new item click listener.
     */
    public LanguageMenuListener(CourseContentAdapter host, View textView) {
        this.host = host;
        this.textView = textView;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        ((TextView) textView).setText(item.getTitle().toString());
        // Matching uses exact title text against string resources. Hindi gives 2 and English gives
        // 1; a title matching neither leaves host.language as it was.
        if (item.getTitle().toString().equals(host.activity.getString(R.string.hindi))) {
            host.language = 2;
        } else if (item.getTitle().toString().equals(host.activity.getString(R.string.english))) {
            host.language = 1;
        }
        final String s = String.valueOf(host.language);
        return false;
    }
}
