// Stand-in for androidx.appcompat.widget.PopupMenu, on the platform's PopupMenu.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;

/**
 * Unlike the AndroidX class, extends the platform PopupMenu.
 */
public class PopupMenu extends android.widget.PopupMenu {
    public interface OnMenuItemClickListener extends android.widget.PopupMenu.OnMenuItemClickListener {
    }

    public PopupMenu(Context context, View anchor) {
        super(context, anchor);
    }

    public PopupMenu(Context context, View anchor, int gravity) {
        super(context, anchor, gravity);
    }
}
