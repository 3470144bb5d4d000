/*
 * Plays a one-time circular reveal on a view after it has been laid out, growing from its center
 * to a radius equal to the larger of its width and height over 900 ms.
 */
package app.click;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;

import com.skydoves.powermenu.AbstractPowerMenu;

public class CircularRevealListener implements View.OnLayoutChangeListener {

    public CircularRevealListener(AbstractPowerMenu menu) {}

    @Override
    public void onLayoutChange(
            View view,
            int left,
            int top,
            int right,
            int bottom,
            int oldLeft,
            int oldTop,
            int oldRight,
            int oldBottom)
    {
        // Removing the listener first makes the reveal run only on the first layout pass, not on
        // every later relayout.
        view.removeOnLayoutChangeListener(this);
        // Sizes are read here because they are only valid after layout; for example, a 300x200
        // view reveals from (150,100) out to radius 300.
        Animator animator = ViewAnimationUtils.createCircularReveal(view,
                view.getWidth() / 2,
                view.getHeight() / 2,
                0.0f,
                (float) Math.max(view.getWidth(), view.getHeight()));
        animator.setDuration(900);
        animator.start();
    }
}
