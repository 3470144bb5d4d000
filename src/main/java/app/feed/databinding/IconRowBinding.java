/*
 * Holds four views of an icon row that were already found: a container, the icon, a badge
 * container and a text label.
 */
package app.feed.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class IconRowBinding {

    @NonNull
    public final LinearLayout iconContainer;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RelativeLayout badgeContainer;

    @NonNull
    public final TextView label;

    public IconRowBinding(@NonNull LinearLayout iconContainer,
                           @NonNull ImageView icon,
                           @NonNull RelativeLayout badgeContainer,
                           @NonNull TextView label) {
        // Each field is set straight from its argument, with no lookup or check.
        this.iconContainer = iconContainer;
        this.icon = icon;
        this.badgeContainer = badgeContainer;
        this.label = label;
    }

}
