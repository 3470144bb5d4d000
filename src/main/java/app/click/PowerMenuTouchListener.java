/*
 * Touch listener bound to one menu that reacts only to touches outside its window, calling i() on
 * the menu when the menu's z field is false.
 */
package app.click;

import android.view.MotionEvent;
import android.view.View;

import com.skydoves.powermenu.AbstractPowerMenu;

public final class PowerMenuTouchListener implements View.OnTouchListener {
    public final AbstractPowerMenu menu;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
            AbstractPowerMenu powerMenu = this.menu;
            boolean handled = false;

            // If z is true, or for any other action, false is returned, so the event passes on
            // unconsumed.
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE && !powerMenu.z) {
                powerMenu.i();
                handled = true;
            }

            return handled;
        }

    public PowerMenuTouchListener(AbstractPowerMenu menu) {
        this.menu = menu;
    }
}
