/*
 * Marks the price filter as cleared on the home activity and restyles three tiles so the first
 * looks selected, as a black rounded pill with white text, while the other two get the unselected
 * tile background and black text. The empty value it stores is what FilterApplyFunction reads as
 * no price restriction and logs as "both". FreeFilterTileAction and PaidFilterTileAction follow
 * the same pattern with "0" and "1".
 */
package app.home.callbacks;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elranex.android.home.Activity.HomeActivity;

import kotlin.jvm.functions.Function0;

public final class ClearFilterTileAction implements Function0 {
    @Override
    public final Object invoke() {
        // An empty string rather than null, so FilterApplyFunction adds no mrp condition to its
        // local query.
        activity.selectedPriceFilter = "";
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor("#000000"));
        // GradientDrawable takes the radius in pixels, so this 60 is not scaled by screen density.
        drawable.setCornerRadius(60.0f);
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
     * The caller decides which layout and text view count as first, that is, the highlighted ones;
     * the Context is used only to look up resources.
     */
    public ClearFilterTileAction(
            HomeActivity mthActivity,
            LinearLayout firstLinearLayout,  TextView firstTextView,
            LinearLayout secondLinearLayout, Context context,
            TextView secondTextView,
            LinearLayout thirdLinearLayout,  TextView thirdTextView
    ) {
        activity = mthActivity;
        firstTile = firstLinearLayout;
        this.firstTextView = firstTextView;
        secondTile = secondLinearLayout;
        this.context = context;
        this.secondTextView = secondTextView;
        thirdTile = thirdLinearLayout;
        this.thirdTextView = thirdTextView;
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
