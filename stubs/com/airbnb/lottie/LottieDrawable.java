// Stands in for Lottie's LottieDrawable: holds the animator that listeners attach to.
package com.airbnb.lottie;

import android.animation.ValueAnimator;

public class LottieDrawable {
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
}
