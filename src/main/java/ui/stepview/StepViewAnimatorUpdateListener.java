/*
 * On every animation frame, copies the animator's animated fraction into the StepView's c0. It
 * then invalidates the view so the next draw uses that value.
 */
package ui.stepview;

import android.animation.ValueAnimator;

import com.shuhart.stepview.StepView;

public class StepViewAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final StepView stepView;

    public StepViewAnimatorUpdateListener(StepView stepView) {
        this.stepView = stepView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        stepView.c0 = valueAnimator.getAnimatedFraction();
        stepView.invalidate();
    }
}
