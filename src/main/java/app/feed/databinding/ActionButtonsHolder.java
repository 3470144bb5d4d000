/*
 * Holds fixed references to one Button and two LinearLayouts of an action row, so callers reach
 * them without repeated view lookups.
 */
package app.feed.databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ActionButtonsHolder {
    @NonNull
    public final Button actionButton;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout rightLayout;

    public ActionButtonsHolder(@NonNull LinearLayout actionButton,
                               @NonNull Button timeText,
                               @NonNull LinearLayout leftLayout,
                               @NonNull LinearLayout rightLayout,
                               @NonNull TextView possibleText) {
        // actionButton takes the second argument, the Button named timeText, because the field is
        // a Button and the first argument is a LinearLayout.
        this.actionButton = timeText;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }
}
