package toggle

import android.view.View

/**
 * Shows or hides a view of controls.
 */
class ToggleController(val view: View) {

    fun toggle(visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
