/*
 * Declares a notes row's icon, title and content views plus the NotesType it shows, leaving
 * setData to a subclass that supplies the views to the constructor.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elranex.android.courses.modal.NotesType;

public abstract class NotesItemBinding extends ViewDataBinding {
	@NonNull
	public final LinearLayout contentLayout;
	@NonNull
	public final TextView titleView;
	@NonNull
	public final android.widget.ImageView iconView;
	public NotesType notes;
	public static final int DEFAULT_FLAGS = 0;
	public abstract void setData(NotesType notesType);

	/**
	 * The image view comes first in the arguments but is stored as iconView; i is the
	 * observed-field count passed to ViewDataBinding.
	 */
	public NotesItemBinding(Object obj, View view, int i, ImageView imageView, LinearLayout linearLayout,
							TextView textView) {
		super(obj, view, i);
		this.contentLayout = linearLayout;
		this.titleView = textView;
		this.iconView = imageView;
	}
}
