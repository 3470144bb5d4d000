/*
 * Declares the view fields of a feed item layout and the Data it shows; a concrete subclass
 * supplies setData and passes the looked-up views to the constructor, which assigns each argument
 * to its field once.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elranex.android.feeds.dataclass.Data;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FeedItemBinding extends ViewDataBinding {
	@NonNull
	public final TextView authorView;
	@NonNull
	public final TextView badgeView;
	@NonNull
	public final TextView avatarView;
	@NonNull
	public final ImageView playIcon;
	@NonNull
	public final ImageView pinnedIcon;
	@NonNull
	public final TextView shareView;
	@NonNull
	public final TextView likeView;
	@NonNull
	public final LinearLayout contentLayout;
	@NonNull
	public final CircleImageView profileImage;
	@NonNull
	public final TextView timeView;
	@NonNull
	public final TextView commentView;
	@NonNull
	public final TextView titleView;
	@NonNull
	public final RoundedImageView thumbnailView;
	@NonNull
	public final View dividerView;
	/**
	 * Holds the last Data handed to setData; the view fields are final, so only this value changes
	 * between binds.
	 */
	public Data data;
	public static final int DEFAULT_FLAGS = 0;
	/**
	 * Left to the subclass; in FeedPostBindingImpl the matching method stores the value, marks it
	 * dirty and requests a rebind.
	 */
	public abstract void setData(Data data);

	public FeedItemBinding(Object obj, View view, int i, TextView textView, LinearLayout linearLayout,
						   LinearLayout linearLayout2, RoundedImageView roundedImageView, TextView textView2,
						   ImageView imageView, TextView textView3, TextView textView4, TextView textView5,
						   ImageView imageView2, TextView textView6, TextView textView7, TextView textView8,
						   CircleImageView circleImageView, TextView textView9, View view2, View view3) {
		// obj, view and i go straight to ViewDataBinding as binding component, root view and count
		// of observed local fields.
		super(obj, view, i);
		// Arguments are matched to fields by position, not by field order, so a subclass must pass
		// views in exactly this parameter order; e.g. the second TextView argument becomes
		// badgeView.
		this.authorView = textView;
		this.badgeView = textView2;
		this.avatarView = textView3;
		this.playIcon = imageView;
		this.pinnedIcon = imageView2;
		this.shareView = textView4;
		this.likeView = textView5;
		this.contentLayout = linearLayout2;
		this.profileImage = circleImageView;
		this.timeView = textView9;
		this.commentView = textView6;
		this.titleView = textView8;
		this.thumbnailView = roundedImageView;
		this.dividerView = view3;
	}
}
