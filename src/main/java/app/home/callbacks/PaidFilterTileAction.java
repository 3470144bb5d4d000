/*
 * Selects the paid price filter on the home activity by storing "1" and restyles three tiles so
 * the first looks chosen, as a black rounded pill with white text, while the second and third get
 * the unselected background and black text. FilterApplyFunction turns "1" into an mrp>'0'
 * condition for locally stored courses and logs it as "paid".
 */
package app.home.callbacks;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elranex.android.home.Activity.HomeActivity;

import kotlin.jvm.functions.Function0;

public final class PaidFilterTileAction implements Function0 {
    @Override
    public final Object invoke() {

        // FilterApplyFunction compares this value case-insensitively, and only exactly "1" selects
        // the paid condition there.
        activity.selectedPriceFilter = "1";
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor("#000000"));
        // The radius is in pixels, so the on-screen rounding varies with screen density.
        gradientDrawable.setCornerRadius(60.0f);

        firstLinearLayout.setBackground(gradientDrawable);

        firstTextView.setTextColor(Color.WHITE);

        secondLinearLayout.setBackground(
                context.getResources().getDrawable(
                        com.elranex.android.R.drawable.bg_tile_unselected));
        secondTextView.setTextColor(
                context.getResources().getColor(
                        com.prirador.R.color.black));
        thirdLinearLayout.setBackground(
                context.getResources().getDrawable(
                        com.elranex.android.R.drawable.bg_tile_unselected));
        thirdTextView.setTextColor(
                context.getResources().getColor(
                        com.prirador.R.color.black));
        return null;
    }


    /**
     * The Context is used only to load the unselected background and the black colour.
     */
    public PaidFilterTileAction(HomeActivity mthActivity, LinearLayout linearLayout,
                                 TextView textView, LinearLayout linearLayout2, Context context,
                                 TextView mthTextView, LinearLayout linearLayout3, TextView textView3
    ) {
        activity = mthActivity;
        firstLinearLayout = linearLayout;
        firstTextView = textView;
        secondLinearLayout = linearLayout2;
        this.context = context;
        secondTextView = mthTextView;
        thirdLinearLayout = linearLayout3;
        thirdTextView = textView3;
    }

    public final HomeActivity activity;

    public final LinearLayout firstLinearLayout;
    public final TextView firstTextView;
    public final LinearLayout secondLinearLayout;
    public final TextView secondTextView;
    public final LinearLayout thirdLinearLayout;
    public final TextView thirdTextView;

    public final Context context;
}
