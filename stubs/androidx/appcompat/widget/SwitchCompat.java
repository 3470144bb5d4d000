// Stand-in for androidx.appcompat.widget.SwitchCompat, on the platform's Switch.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Extends the platform Switch, whereas AndroidX SwitchCompat extends CompoundButton, so instanceof
 * Switch holds only here.
 */
public class SwitchCompat extends android.widget.Switch {
    public SwitchCompat(Context context) {
        super(context);
    }

    public SwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
