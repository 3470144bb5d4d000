/*
 * Runs one of two home-screen actions chosen by the mode set at construction; each shows the
 * no-internet dialog instead when offline. Mode 0 builds a category dropdown anchored to the
 * category text view and lists every category. The entry for the current category shows the
 * selected name in a bold, blackApp-coloured span. The dropdown is then shown with the activity as
 * its listener. Any other mode opens ReferEarnActivity with the app's slide transition.
 */
package app.home.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.elranex.android.R;
import com.elranex.android.Utils.Helper;
import com.elranex.android.home.Activity.HomeActivity;
import com.elranex.android.referearn.activity.ReferEarnActivity;

import kotlin.jvm.functions.Function0;

import app.dispatch2.ListDialogBuilder;

public final class HomeFilterReferAction implements Function0 {
    public final int mode;
    public final HomeActivity home;

    public HomeFilterReferAction(HomeActivity home, int flagMode) {
        this.mode = flagMode;
        this.home = home;
    }

    @Override
    public final Object invoke() {
        HomeActivity hmHomeActivity;
        Activity activity;
        Intent intent;
        switch (mode) {
            case 0:
                hmHomeActivity = this.home;
                activity = HomeActivity.activityInstance;
                if (!Helper.isNetworkConnected(hmHomeActivity)) {
                    Helper.showNoInternetDialog(hmHomeActivity);
                } else {
                    // Category dropdown; the selected category is shown in bold
                    TextView anchor = hmHomeActivity.categoryTextView;
                    ListDialogBuilder builder = new ListDialogBuilder(hmHomeActivity, anchor, 3);
                    for (int i = 0; i < hmHomeActivity.categoryList.size(); i++) {
                        // Matching is by id, ignoring case; the matched entry displays
                        // selectedCategoryName rather than that list entry's getCat() text.
                        if (hmHomeActivity.selectedCategoryId.equalsIgnoreCase(hmHomeActivity.categoryList.get(i).getId())) {
                            String categoryName = hmHomeActivity.selectedCategoryName;
                            SpannableString item = new SpannableString(categoryName);
                            Typeface typeface = ResourcesCompat.getFont(hmHomeActivity, R.font.inter_bold);
                            // StyleSpan takes only a style flag, so the loaded font's style
                            // carries over into the span but its typeface does not.
                            int style = typeface.getStyle();
                            StyleSpan styleSpan = new StyleSpan(style);
                            // Text inserted at either edge does not pick up the span.
                            item.setSpan(styleSpan, 0, item.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            int color = hmHomeActivity.getResources().getColor(R.color.blackApp);
                            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
                            item.setSpan(foregroundColorSpan, 0, item.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            // The highlighted entry is added with group 0, id 0 and order 0; the
                            // other entries use the title-only add.
                            builder.menu.add(0, 0, 0, item);
                        } else {
                            builder.menu.add(hmHomeActivity.categoryList.get(i).getCat());
                        }
                    }

                    // Set before show(), so the value is already in place when a selection from
                    // this list reaches the activity as its listener.
                    hmHomeActivity.dropdownType = "2";
                    builder.listener = hmHomeActivity;
                    builder.show();
                }

                return null;
            default:
                // Held as a plain Activity, since only the network check, starting the screen and
                // the transition are needed here.
                Activity hmActivity = this.home;
                activity = HomeActivity.activityInstance;
                if (!Helper.isNetworkConnected(hmActivity)) {
                    Helper.showNoInternetDialog(hmActivity);
                } else {
                    intent = new Intent(hmActivity, ReferEarnActivity.class);
                    hmActivity.startActivity(intent);
                    hmActivity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                }

                return null;
        }
    }
}
