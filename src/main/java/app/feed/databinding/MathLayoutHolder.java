/*
 * Holds final references to the views of a layout that places an icon, a title TextView and a
 * MathView inside two RelativeLayouts and a LinearLayout, so callers reach them without repeated
 * lookups. The constructor stores each argument in the field of the same name, and no other code
 * runs.
 */
package app.feed.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import io.github.kexanie.library.MathView;

public final class MathLayoutHolder {
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final MathView mathView;

    public MathLayoutHolder(@NonNull RelativeLayout container,
                            @NonNull RelativeLayout contentLayout,
                            @NonNull LinearLayout infoLayout,
                            @NonNull ImageView icon,
                            @NonNull TextView titleView,
                            @NonNull MathView mathView) {
        this.container = container;
        this.contentLayout = contentLayout;
        this.infoLayout = infoLayout;
        this.icon = icon;
        this.titleView = titleView;
        this.mathView = mathView;
    }
}
