/*
 * Wraps a layout whose root is itself a Lottie animation view; bind checks that root for null and
 * casts it.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

import java.util.Objects;

public final class LottieViewBinding {

    public LottieViewBinding(@NonNull LottieAnimationView rootView, @NonNull LottieAnimationView lottieView) {
    }

    @NonNull
    public static LottieViewBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");

        // The root and the animation view are the same object, so a root of any other type fails
        // here with ClassCastException.
        LottieAnimationView lottieView = (LottieAnimationView) rootView;

        return new LottieViewBinding((LottieAnimationView) rootView, lottieView);
    }

}
