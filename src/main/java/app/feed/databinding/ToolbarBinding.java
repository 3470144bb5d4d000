/*
 * Keeps a toolbar layout's root RelativeLayout and logo image, set once in the constructor.
 */
package app.feed.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

public final class ToolbarBinding {
	@NonNull
	public final ImageView logoView;
	@NonNull
	public final RelativeLayout root;

	/**
	 * root comes from the first argument and logoView from the third, the ImageView.
	 */
	public ToolbarBinding(@NonNull android.widget.RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout2, @NonNull ImageView imageView, @NonNull Toolbar toolbar, @NonNull TextView textView) {
		this.root = relativeLayout;
		this.logoView = imageView;
	}
}
