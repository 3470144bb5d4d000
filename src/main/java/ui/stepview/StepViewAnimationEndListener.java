/*
 * When a StepView animation ends, sets g to 1 and e to the target step given at construction.
 */
package ui.stepview;

import android.animation.Animator;

import com.shuhart.stepview.StepView;
import com.shuhart.stepview.animation.AnimatorListener;

public class StepViewAnimationEndListener extends AnimatorListener {

    public final StepView stepView;
    public final int targetStep;

    public StepViewAnimationEndListener(StepView stepView, int targetStep) {
        this.stepView = stepView;
        this.targetStep = targetStep;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        stepView.g = 1;
        stepView.e = targetStep;
        // Calling invalidate makes the view redraw with the values just written.
        stepView.invalidate();
    }
}
