package app.click;

import android.view.MotionEvent;
import android.view.View;

import com.skydoves.powermenu.AbstractPowerMenu;

/**
 * Acts only on outside touches while the menu's z flag is false. It returns true only then, so all
 * other events pass on.
 */
public final class PowerMenuTouchListener implements View.OnTouchListener {
    public final AbstractPowerMenu menu;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
            AbstractPowerMenu powerMenu = this.menu;
            boolean handled = false;

            // Action 4 is a touch outside the popup window.
            if (event.getAction() == 4 && !powerMenu.z) {
                powerMenu.i();
                handled = true;
            }

            return handled;
        }

    public PowerMenuTouchListener(AbstractPowerMenu menu) {
        this.menu = menu;
    }
}
