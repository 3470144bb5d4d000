/*
 * Callback invoked with the view that was selected.
 */
package app.ui.listeners;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface OnViewSelectListener {
	void onViewSelected(@NotNull View v);
}
