// Stands in for StepView's AnimatorListener: an Animator.AnimatorListener with empty callbacks.
package com.shuhart.stepview.animation;

import android.animation.Animator;

public abstract class AnimatorListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
