/*
 * Runs the stored Kotlin function on each click, ignoring both the clicked view and whatever the
 * function returns.
 */
package clicks;

import android.view.View;

import kotlin.jvm.functions.Function0;

/** A click that runs the given action. */
public final class FunctionClickListener implements View.OnClickListener {
    private final Function0<?> action;

    public FunctionClickListener(Function0<?> action) {
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        action.invoke();
    }
}
