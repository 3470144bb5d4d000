/*
 * Sets a NotificationAdapter's language from a popup menu choice. The anchor, which must be a
 * TextView, shows the chosen title. The title is then compared with the hindi and english strings
 * to set language to 2 or 1, and any other title leaves the language unchanged.
 */
package app.feed;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.elranex.android.R;

public class LanguageMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final View anchor;
    public final NotificationAdapter owner;

    public LanguageMenuListener(NotificationAdapter owner, View anchor) {
        this.owner = owner;
        this.anchor = anchor;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        ((TextView) anchor).setText(item.getTitle().toString());
        if (item.getTitle().toString().equals(owner.context.getString(R.string.hindi))) {
            owner.language = 2;
        } else if ((item.getTitle().toString().equals(owner.context.getString(R.string.english)))) {
            owner.language = 1;
        }
        String.valueOf(owner.language);
        // Returning false reports the click as not handled to the popup menu.
        return false;
    }
}
