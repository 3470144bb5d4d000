/*
 * Selects the free price filter on the home activity by storing "0" and restyles three tiles so
 * the first looks chosen, as a black rounded pill with white text, while the second and third get
 * the unselected background and black text. FilterApplyFunction turns "0" into an mrp=='0'
 * condition for locally stored courses and logs it as "free".
 */
package app.home.callbacks;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elranex.android.home.Activity.HomeActivity;

import kotlin.jvm.functions.Function0;

public final class FreeFilterTileAction implements Function0 {
    @Override
    public final Object invoke() {
        // Stored before any styling, so the filter value is already set even if a resource lookup
        // below throws.
        activity.selectedPriceFilter = "0";
        final GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor("#000000"));
        drawable.setCornerRadius(60f);
        firstTile.setBackground(drawable);
        firstTextView.setTextColor(Color.WHITE);
        secondTile.setBackground(
                context.getResources().getDrawable(
                        com.elranex.android.R.drawable.bg_tile_unselected));
        secondTextView.setTextColor(
                context.getResources().getColor(
                        com.prirador.R.color.black));
        thirdTile.setBackground(
                context.getResources().getDrawable(
                        com.elranex.android.R.drawable.bg_tile_unselected));
        thirdTextView.setTextColor(
                context.getResources().getColor(
                        com.prirador.R.color.black));
        return null;
    }


    /**
     * The Context is used only for resource lookups; the first layout and text view passed in are
     * the ones drawn as selected.
     */
    public FreeFilterTileAction(
            HomeActivity homeActivity, LinearLayout linearLayout,
            TextView textView,LinearLayout linearLayout2,
            Context context, TextView textView2,
            LinearLayout linearLayout3, TextView textView3
    ) {
        activity = homeActivity;
        firstTile = linearLayout;
        firstTextView = textView;
        secondTile = linearLayout2;
        this.context = context;
        secondTextView = textView2;
        thirdTile = linearLayout3;
        thirdTextView = textView3;
    }

    public final HomeActivity activity;

    public final LinearLayout firstTile;
    public final TextView firstTextView;
    public final LinearLayout secondTile;
    public final TextView secondTextView;
    public final LinearLayout thirdTile;
    public final TextView thirdTextView;

    public final Context context;
}
