/*
 * Converts density-independent pixels to device pixels using the display metrics, rounding to the
 * nearest integer (1.5 density: 3 dp becomes 4.5, then 5).
 */
package app.click;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.NonNull;

public class DimensionUtils {
    public static int dpToPx(float dp, @NonNull Context ctx) {
        return Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,dp,
                ctx.getResources()
                        .getDisplayMetrics()));
    }
}
