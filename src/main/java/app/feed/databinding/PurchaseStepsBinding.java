/*
 * Finds the nine required child views of a purchase-steps layout whose root is a LinearLayout, and
 * returns a new binding once all of them are present. bind tries the views in a fixed order and
 * stops at the first missing one. It reports that view's resource name in a NullPointerException.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.elranex.android.R;

import androidx.viewbinding.ViewBindings;

public final class PurchaseStepsBinding {

    /**
     * bind passes the root view twice, once as rootView and once as rootLayout, followed by the
     * views in lookup order.
     */
    public PurchaseStepsBinding(@NonNull LinearLayout rootView,
                                 @NonNull TextView buyNowTxt,
                                 @NonNull LinearLayout rootLayout,
                                 @NonNull LottieAnimationView lottieView,
                                 @NonNull TextView msgTxt,
                                 @NonNull TextView step1Txt,
                                 @NonNull TextView step2Txt,
                                 @NonNull TextView step3Txt,
                                 @NonNull TextView stepHeadingTxt,
                                 @NonNull ScrollView stepLayout,
                                 @NonNull LinearLayout watchLayout) {
    }

    @NonNull
    public static PurchaseStepsBinding bind(@NonNull View rootView) {
        // Always holds the id currently being looked up, so when a lookup fails it names the view
        // that was missing.
        int id;
        // Each nested check runs only if the previous view was found; a null at any step skips the
        // rest, leaves the block and falls through to the throw below.
        missingId: {
            id = R.id.buyNowTxt;
            // findChildViewById searches below the root, not the root itself; a null result means
            // the layout has no such view.
            TextView buyNowTxt = (TextView) ViewBindings.findChildViewById(rootView, R.id.buyNowTxt);
            if (buyNowTxt != null) {
                // rootLayout is the root itself, taken by cast without a lookup; a root of another
                // type throws ClassCastException here.
                LinearLayout rootLayout = (LinearLayout) rootView;
                // The lookup order is buyNowTxt, lottieView, msgTxt, the three step texts,
                // stepHeadingTxt, stepLayout, then watchLayout. For example, if step2Txt is
                // absent, id holds R.id.step2Txt when the throw is reached, and step3Txt onward
                // are never searched.
                id = R.id.lottieView;
                LottieAnimationView lottieView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.lottieView);
                if (lottieView != null) {
                    id = R.id.msgTxt;
                    TextView msgTxt = (TextView) ViewBindings.findChildViewById(rootView, R.id.msgTxt);
                    if (msgTxt != null) {
                        id = R.id.step1Txt;
                        TextView step1Txt = (TextView) ViewBindings.findChildViewById(rootView, R.id.step1Txt);
                        if (step1Txt != null) {
                            id = R.id.step2Txt;
                            TextView step2Txt = (TextView) ViewBindings.findChildViewById(rootView, R.id.step2Txt);
                            if (step2Txt != null) {
                                id = R.id.step3Txt;
                                TextView step3Txt = (TextView) ViewBindings.findChildViewById(rootView, R.id.step3Txt);
                                if (step3Txt != null) {
                                    id = R.id.stepHeadingTxt;
                                    TextView stepHeadingTxt = (TextView) ViewBindings.findChildViewById(rootView, R.id.stepHeadingTxt);
                                    if (stepHeadingTxt != null) {
                                        id = R.id.stepLayout;
                                        ScrollView stepLayout = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.stepLayout);
                                        if (stepLayout != null) {
                                            id = R.id.watchLayout;
                                            LinearLayout watchLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.watchLayout);
                                            if (watchLayout != null) {
                                                // Reached only when all nine lookups succeeded.
                                                return new PurchaseStepsBinding((LinearLayout) rootView,
                                                        buyNowTxt,
                                                        rootLayout,
                                                        lottieView,
                                                        msgTxt,
                                                        step1Txt,
                                                        step2Txt,
                                                        step3Txt,
                                                        stepHeadingTxt,
                                                        stepLayout,
                                                        watchLayout);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its full package:type/entry name, so the message shows
        // which view was absent rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, so callers that catch
        // NullPointerException will catch this too.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
