/*
 * Declares the views of a feed post layout and the Data it shows; FeedPostBindingImpl looks the
 * views up and hands them to the constructor, and its executeBindings fills them from the Data
 * passed to setData.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elranex.android.feeds.dataclass.Data;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FeedPostBinding extends ViewDataBinding {
	@NonNull
	public final TextView audioText;
	@NonNull
	public final ConstraintLayout audioLayout;
	@NonNull
	public final TextView avatarView;
	@NonNull
	public final TextView commentCountView;
	@NonNull
	public final TextView likeCountView;
	@NonNull
	public final de.hdodenhof.circleimageview.CircleImageView profileImage;
	@NonNull
	public final TextView timeView;
	@NonNull
	public final TextView pinnedLayout;
	@NonNull
	public final LinearLayout likeCommentLayout;
	@NonNull
	public final ImageView pinStateIcon;
	@NonNull
	public final ImageView pinnedIcon;
	@NonNull
	public final TextView postShareView;
	@NonNull
	public final TextView readMoreLayout;
	@NonNull
	public final LinearLayout videoLayout;
	@NonNull
	public final View dividerView;
	@NonNull
	public final TextView userLikeView;
	/**
	 * Holds the value last passed to setData; the Impl's executeBindings reads it on each rebind
	 * and treats null as no data.
	 */
	public Data data;
	public static final int DEFAULT_FLAGS = 0;
	public abstract void setData(Data data);

	public FeedPostBinding(Object obj, View view, int i, TextView textView, ConstraintLayout constraintLayout,
						   TextView textView2, LinearLayout linearLayout, LinearLayout linearLayout2,
						   ImageView imageView, ImageView imageView2, TextView textView3, TextView textView4,
						   TextView textView5, ImageView imageView3, TextView textView6, TextView textView7,
						   TextView textView8, CircleImageView circleImageView, TextView textView9,
						   TextView textView10, LinearLayout linearLayout3, View view2, View view3) {
		// FeedPostBindingImpl passes 0 here, telling ViewDataBinding there are no observed local
		// fields, which fits its onFieldChange always returning false.
		super(obj, view, i);
		// Fields are filled by argument position: FeedPostBindingImpl passes bindings[8] third, so
		// likeCountView is that view, and bindings[9] eighth, so pinnedLayout is that one;
		// reordering parameters means reordering the casts there too, or a wrong view or a
		// ClassCastException results.
		this.audioText = textView;
		this.audioLayout = constraintLayout;
		this.likeCountView = textView2;
		this.likeCommentLayout = linearLayout2;
		this.pinStateIcon = imageView;
		this.pinnedLayout = textView3;
		this.commentCountView = textView4;
		this.userLikeView = textView5;
		this.pinnedIcon = imageView3;
		this.postShareView = textView6;
		this.avatarView = textView8;
		this.profileImage = circleImageView;
		this.readMoreLayout = textView9;
		this.timeView = textView10;
		this.videoLayout = linearLayout3;
		this.dividerView = view3;
	}
}
