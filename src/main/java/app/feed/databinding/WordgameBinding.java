/*
 * Binds the word game screen's views from an inflated root. bind looks up each child by id under
 * the given view and stops at the first one missing. It then builds the binding with the root cast
 * to LinearLayout and the six children cast to their own types.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elranex.android.R;

import androidx.viewbinding.ViewBindings;

public final class WordgameBinding {
	@NonNull
	public final LinearLayout rootLayout;
	@NonNull
	public final ImageView backImg;
	@NonNull
	public final TextView answerText;
	@NonNull
	public final LinearLayout keyboardLayout;
	@NonNull
	public final TextView clearWord;
	@NonNull
	public final TextView play;
	@NonNull
	public final LinearLayout successLayout;

	/**
	 * Looks up the views of fragment_wordgame in layout order; the exception names the first one
	 * that is missing.
	 */
	@NonNull
	public static WordgameBinding bind(@NonNull View view) {
		// The order here must match the casts and constructor arguments below: views[0] is backImg
		// and views[5] is successLayout. Reordering one without the other gives a
		// ClassCastException or swapped fields.
		int[] ids = {R.id.backImg, R.id.answerText, R.id.keyboardLayout, R.id.clearWord, R.id.play, R.id.successLayout};
		View[] views = new View[ids.length];
		for (int i = 0; i < ids.length; i++) {
			// findChildViewById searches only the children of view, not view itself, and returns
			// null when the id is absent.
			views[i] = ViewBindings.findChildViewById(view, ids[i]);
			if (views[i] == null) {
				// getResourceName turns the numeric id into its full resource name for the
				// message.
				throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
			}
		}
		// The root cast needs view itself to be a LinearLayout.
		return new WordgameBinding((LinearLayout) view, (ImageView) views[0], (TextView) views[1], (LinearLayout) views[2], (TextView) views[3], (TextView) views[4], (LinearLayout) views[5]);
	}

	public WordgameBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView backImg, @NonNull TextView answerText, @NonNull LinearLayout keyboardLayout,
			@NonNull TextView clearWord, @NonNull TextView play, @NonNull LinearLayout successLayout) {
		this.rootLayout = rootLayout;
		this.backImg = backImg;
		this.answerText = answerText;
		this.keyboardLayout = keyboardLayout;
		this.clearWord = clearWord;
		this.play = play;
		this.successLayout = successLayout;
	}
}
