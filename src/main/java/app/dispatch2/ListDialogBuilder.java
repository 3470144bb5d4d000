package app.dispatch2;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

/** A pick list shown as a popup menu under its anchor; the listener gets the picked item. */
public class ListDialogBuilder {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }

    public final Menu items;
    public final Menu menu;
    public OnMenuItemClickListener listener;
    private final PopupMenu popup;

    public ListDialogBuilder(Context context, View anchor, int gravity) {
        popup = new PopupMenu(context, anchor, gravity);
        items = popup.getMenu();
        menu = items;
        popup.setOnMenuItemClickListener(item -> listener != null && listener.onMenuItemClick(item));
    }

    public void show() {
        popup.show();
    }
}
