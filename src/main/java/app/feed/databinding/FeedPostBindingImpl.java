/*
 * Fills a feed post layout from a Data object. The constructor maps the layout's views into an
 * array, passes them to FeedPostBinding and forces a first bind; setData stores new Data and sets
 * a dirty bit. executeBindings, run by the library after requestRebind, reads and clears the dirty
 * bits under the instance lock and pushes Data fields into the views, so mDirtyFlags is the state
 * shared by these steps.
 */
package app.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.checks.StringUtils;

import com.elranex.android.R;
import com.elranex.android.feeds.ExtensionFucationKt;
import com.elranex.android.feeds.dataclass.Data;
import com.elranex.android.feeds.dataclass.DataKt;

import de.hdodenhof.circleimageview.CircleImageView;

import s0.b_2;

public class FeedPostBindingImpl extends FeedPostBinding {

	/**
	 * Maps layout ids to slots 10 to 20 of the bindings array; slots 0 to 9 are filled from the
	 * layout's own binding tags.
	 */
	public static final SparseIntArray mItemIdsDP = new SparseIntArray();

	static {
		mItemIdsDP.put(R.id.post_subject, 10);
		mItemIdsDP.put(R.id.auido_layout, 11);
		mItemIdsDP.put(R.id.play_icon, 12);
		mItemIdsDP.put(R.id.videoLayout, 13);
		mItemIdsDP.put(R.id.audio_text, 14);
		mItemIdsDP.put(R.id.read_more, 15);
		mItemIdsDP.put(R.id.like_comment_count_layout, 16);
		mItemIdsDP.put(R.id.view, 17);
		mItemIdsDP.put(R.id.like_comment_layout, 18);
		mItemIdsDP.put(R.id.postShare, 19);
		mItemIdsDP.put(R.id.view1, 20);
	}

	/**
	 * Bit 1 means the Data changed and bit 2 means a first bind is still owed; any set bit counts
	 * as pending.
	 */
	public long mDirtyFlags = -1L;

	public FeedPostBindingImpl(b_2 dBComponent, @NonNull View root) {
		// 21 is the array size, one slot per mapped view, indices 0 to 20.
		this(dBComponent, root, ViewDataBinding.mapBindings(dBComponent, root, 21, mItemIdsDP));
	}

	private FeedPostBindingImpl(b_2 dBComponent, View root, Object[] bindings) {
		super(dBComponent, root, 0,
				(TextView) bindings[14],
				(ConstraintLayout) bindings[11],
				(TextView) bindings[8],
				(LinearLayout) bindings[16],
				(LinearLayout) bindings[18],
				(ImageView) bindings[4],
				(ImageView) bindings[12],
				(TextView) bindings[9],
				(TextView) bindings[7],
				(TextView) bindings[6],
				(ImageView) bindings[3],
				(TextView) bindings[19],
				(TextView) bindings[10],
				(TextView) bindings[5],
				(CircleImageView) bindings[1],
				(TextView) bindings[15],
				(TextView) bindings[2],
				(LinearLayout) bindings[13],
				(View) bindings[17],
				(View) bindings[20]);
		((TextView) this.likeCountView).setTag(null);
		((RelativeLayout) bindings[0]).setTag(null);
		((ImageView) this.pinStateIcon).setTag(null);
		((TextView) this.pinnedLayout).setTag(null);
		((TextView) this.commentCountView).setTag(null);
		((TextView) this.userLikeView).setTag(null);
		((ImageView) this.pinnedIcon).setTag(null);
		((TextView) this.avatarView).setTag(null);
		((CircleImageView) this.profileImage).setTag(null);
		((TextView) this.timeView).setTag(null);
		// Registers this binding on the root so the library can find it from the view.
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		synchronized (this) {
			// Replaces the initial -1 with bit 2 alone, so the first executeBindings runs even
			// before setData and binds null Data: 2 & 3 = 2, non-zero.
			this.mDirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0L) {
				return true;
			}
			return false;
		}
	}

	@Override
	public void setData(Data data) {
		this.data = data;
		synchronized (this) {
			// OR keeps bit 2 if the first bind has not run yet.
			this.mDirtyFlags |= 1L;
		}
		// Listeners for property id 3 are told before the rebind is queued.
		notifyPropertyChanged(3);
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldID, Object obj, int fieldID) {
		return false;
	}

	@Override
	public void executeBindings() {
		long flags = 0L;
		synchronized (this) {
			// Reading and clearing in one locked step means a setData arriving afterwards sets the
			// bit again and gets its own pass rather than being lost.
			flags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		Data d2 = this.data;
		String total_comments = null;
		String name = null;
		String created = null;
		String myLike = null;
		String userId = null;
		String commentEnable = null;
		String isPinned = null;
		int isPinnedStatus = 0;
		int isCommentEnable = 0;
		String profilePic = null;
		String total_lice = null;
		if ((flags & 3L) != 0L) {
		if (d2 != null) {
			total_comments = d2.getTotal_comments();
			name = d2.getName();
			created = d2.getCreated();
			myLike = d2.getMy_like();
			userId = d2.getUser_id();
			commentEnable = d2.is_comment_enable();
			isPinned = d2.getMy_pinned();
			profilePic = d2.getProfile_picture();
			total_lice = d2.getTotal_likes();
		}
			// Runs even when d2 is null, so the comment count view gets whatever
			// StringUtils.concat returns for a null total.
			total_comments = StringUtils.concat(total_comments, " Comment");
			// Only the exact string "1" counts as pinned; null or any other value, e.g. "0", picks
			// R.drawable.unpinned.
			boolean pinned = isPinned != null ? isPinned.equals("1") : false;
		if ((flags & 3L) != 0L) {
			flags |= pinned ? 8L : 4L;
		}
			boolean commentsEnabled = commentEnable != null ? commentEnable.equals("1") : false;
		if ((flags & 3L) != 0L) {
			flags |= commentsEnabled ? 32L : 16L;
		}
			isPinnedStatus = pinned ? R.drawable.pinned : R.drawable.unpinned;
			// With comments disabled, pinnedLayout is hidden but keeps its space.
			isCommentEnable = commentsEnabled ? View.VISIBLE : View.INVISIBLE;
		}
		// Every view below is rewritten on each pass with bit 1 or 2 set, so null Data still
		// reaches the helpers and setText as nulls, with the unpinned icon and an invisible
		// pinnedLayout.
		if ((flags & 3L) != 0L) {

			DataKt.viewlike(this.likeCountView, myLike);
			this.pinStateIcon.setImageResource(isPinnedStatus);
			this.pinnedLayout.setVisibility((isCommentEnable));
			TextViewBindingAdapter.setText(this.commentCountView, total_comments);
			ExtensionFucationKt.like(this.userLikeView, (total_lice));
			DataKt.iconVisibility(this.pinnedIcon, (userId));
			DataKt.loadImage(this.avatarView, created);
			DataKt.loadImage(this.profileImage, (profilePic));
			TextViewBindingAdapter.setText(this.timeView, name);
		}
	}

}
