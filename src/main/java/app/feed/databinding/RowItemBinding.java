/*
 * Holds a row layout's root, title text and icon, assigned once from constructor arguments.
 */
package app.feed.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class RowItemBinding {
	@NonNull
	public final ImageView iconView;
	@NonNull
	public final TextView titleView;
	@NonNull
	public final RelativeLayout root;

	/**
	 * iconView is taken from the fourth argument, imageView2, not from the second.
	 */
	public RowItemBinding(@NonNull android.widget.RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull android.widget.TextView textView, @NonNull android.widget.ImageView imageView2) {
		this.root = relativeLayout;
		this.iconView = imageView2;
		this.titleView = textView;
	}
}
