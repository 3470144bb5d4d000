/*
 * Callback invoked with a view and its new checked state.
 */
package app.ui.listeners;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface OnViewCheckedListener {
	void onViewChecked(@NotNull View v, boolean isChecked);
}
