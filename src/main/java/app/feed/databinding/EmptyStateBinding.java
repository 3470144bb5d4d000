/*
 * Binds an empty-state layout: bind looks up a back button, an image and a text view under the
 * given root and builds the binding, which keeps only the back button and the root as fields.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elranex.android.R;

import androidx.viewbinding.ViewBindings;

public final class EmptyStateBinding {
	@NonNull
	public final Button backButton;
	@NonNull
	public final RelativeLayout rootLayout;

	@NonNull
	public static EmptyStateBinding bind(@NonNull View view) {
		// i always holds the id being looked up, so the exception names the first missing view;
		// e.g. with backBtn found but no image, the message names the image id.
		int i = R.id.backBtn;
		Button backButton = (Button) ViewBindings.findChildViewById(view, R.id.backBtn);
		if (backButton != null) {
			i = com.prirador.R.id.image;
			ImageView image = (ImageView) ViewBindings.findChildViewById(view, com.prirador.R.id.image);
			if (image != null) {
				i = R.id.no_data;
				TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.no_data);
				if (textView != null) {
					// The root itself must be a RelativeLayout or this cast throws
					// ClassCastException.
					RelativeLayout rootLayout = (RelativeLayout) view;
					return new EmptyStateBinding(rootLayout, backButton, image, textView, rootLayout);
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
	}

	public EmptyStateBinding(@NonNull android.widget.RelativeLayout relativeLayout, @NonNull Button button, @NonNull ImageView imageView, @NonNull android.widget.TextView textView, @NonNull android.widget.RelativeLayout relativeLayout2) {
		this.backButton = button;
		this.rootLayout = relativeLayout2;
	}
}
