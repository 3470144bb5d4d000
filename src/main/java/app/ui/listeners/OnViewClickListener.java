/*
 * Callback invoked with the view that was clicked.
 */
package app.ui.listeners;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface OnViewClickListener {
	void onViewClicked(@NotNull View v);
}
