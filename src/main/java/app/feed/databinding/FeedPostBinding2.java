/*
 * Binds one feed Data item to a post row. setData stores the item and sets bit 0 of mDirtyFlags,
 * and the constructor sets bit 1. Each requestRebind leads the data binding library to run
 * executeBindings, which swaps the flags out under the lock. If either bit is set, it derives
 * texts, a drawable and a visibility from the item and applies them to the views. Views with no
 * bound value reach the superclass through the viewIds slots.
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

import com.elranex.android.R;
import com.elranex.android.feeds.ExtensionFucationKt;
import com.elranex.android.feeds.dataclass.Data;
import com.elranex.android.feeds.dataclass.DataKt;

import de.hdodenhof.circleimageview.CircleImageView;

import app.checks.StringUtils;

public class FeedPostBinding2 extends FeedPostBinding {
    /**
     * Slots 10 to 20 of the 21-slot bindings array come from these ids, and slots 0 to 9 are
     * filled from layout tags. Any new id must take a slot below 21.
     */
    public static final SparseIntArray viewIds;
    /**
     * Read and written only under the object lock. The values 4 to 32 are ORed only into the local
     * copy in executeBindings, never into this field.
     */
    public long mDirtyFlags;

    @Override // app.feed.databinding.FeedPostBinding
    public void setData(Data data) {
        this.data = data;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Id 3 tells property listeners that the data changed; the views wait for the rebind that
        // requestRebind schedules.
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags together means a setData that arrives mid-bind starts a
            // fresh pass rather than being swallowed by this one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Data data = this.data;
        // bit 0: data was set, bit 1: full rebind
        long dataDirty = dirtyFlags & 3L;
        String name;
        String created;
        String myLike;
        String userId;
        String profilePicture;
        String totalLikes;
        String commentCountText;
        int pinnedDrawable;
        int commentVisibility;
        if (dataDirty != 0L) {
            String totalComments;
            String commentEnable;
            String myPinned;
            if (data != null) {
                totalComments = data.getTotal_comments();
                name = data.getName();
                created = data.getCreated();
                myLike = data.getMy_like();
                userId = data.getUser_id();
                commentEnable = data.is_comment_enable();
                myPinned = data.getMy_pinned();
                profilePicture = data.getProfile_picture();
                totalLikes = data.getTotal_likes();
            } else {
                totalLikes = null;
                myPinned = null;
                totalComments = null;
                name = null;
                created = null;
                myLike = null;
                userId = null;
                commentEnable = null;
                profilePicture = null;
            }
            // Example: total_comments "12" becomes "12 Comment" in commentCountView.
            commentCountText = StringUtils.concat(totalComments, " Comment");
            if (commentEnable == null) {
                commentEnable = null;
            }
            boolean pinned;
            // Pinned only for the exact string "1". With no item set, as on the first bind, the
            // unpinned drawable is used.
            if (myPinned != null) {
                pinned = myPinned.equals("1");
            } else {
                pinned = false;
            }
            if (dataDirty != 0L) {
                dirtyFlags |= pinned ? 8L : 4L;
            }
            boolean commentEnabled;
            if (commentEnable != null) {
                commentEnabled = commentEnable.equals("1");
            } else {
                commentEnabled = false;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= commentEnabled ? 32L : 16L;
            }
            // Example: my_pinned "1" with is_comment_enable "1" gives the pinned drawable and a
            // visible pinnedLayout. Any other strings give the unpinned drawable and INVISIBLE.
            pinnedDrawable = pinned ? R.drawable.pinned : R.drawable.unpinned;
            // INVISIBLE keeps the view's space in the layout.
            commentVisibility = commentEnabled ? View.VISIBLE : View.INVISIBLE;
        } else {
            // Placeholders for a pass with no bits set; the block below is skipped then, so they
            // never reach a view.
            commentVisibility = 0;
            commentCountText = null;
            totalLikes = null;
            profilePicture = null;
            pinnedDrawable = 0;
            myLike = null;
            name = null;
            created = null;
            userId = null;
        }
        // This is the same test as dataDirty, because every value ORed in above lies above bit 1.
        if ((dirtyFlags & 3L) != 0L) {
            DataKt.viewlike(this.likeCountView, myLike);
            this.pinStateIcon.setImageResource(pinnedDrawable);
            this.pinnedLayout.setVisibility(commentVisibility);
            TextViewBindingAdapter.setText(this.commentCountView, commentCountText);
            ExtensionFucationKt.like(this.userLikeView, totalLikes);
            DataKt.iconVisibility(this.pinnedIcon, userId);
            DataKt.loadImage(this.avatarView, created);
            DataKt.loadImage(this.profileImage, profilePicture);
            TextViewBindingAdapter.setText(this.timeView, name);
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.post_subject, 10);
        sparseIntArray.put(R.id.auido_layout, 11);
        sparseIntArray.put(R.id.play_icon, 12);
        sparseIntArray.put(R.id.videoLayout, 13);
        sparseIntArray.put(R.id.audio_text, 14);
        sparseIntArray.put(R.id.read_more, 15);
        sparseIntArray.put(R.id.like_comment_count_layout, 16);
        sparseIntArray.put(R.id.view, 17);
        sparseIntArray.put(R.id.like_comment_layout, 18);
        sparseIntArray.put(R.id.postShare, 19);
        sparseIntArray.put(R.id.view1, 20);
    }

    public FeedPostBinding2(s0.b_2 dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 21, viewIds));
    }

    private FeedPostBinding2(s0.b_2 dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (TextView) bindings[14], (ConstraintLayout) bindings[11], (TextView) bindings[8], (LinearLayout) bindings[16], (LinearLayout) bindings[18], (ImageView) bindings[4], (ImageView) bindings[12], (TextView) bindings[9], (TextView) bindings[7], (TextView) bindings[6], (ImageView) bindings[3], (TextView) bindings[19], (TextView) bindings[10], (TextView) bindings[5], (CircleImageView) bindings[1], (TextView) bindings[15], (TextView) bindings[2], (LinearLayout) bindings[13], (View) bindings[17], (View) bindings[20]);
        // All bits are set while the views are still tagged; once setup is done, the flags drop to
        // the full-rebind bit alone.
        this.mDirtyFlags = -1L;
        // These views were found through their layout tags, which are cleared now that fields hold
        // the views.
        this.likeCountView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.pinStateIcon.setTag(null);
        this.pinnedLayout.setTag(null);
        this.commentCountView.setTag(null);
        this.userLikeView.setTag(null);
        this.pinnedIcon.setTag(null);
        this.avatarView.setTag(null);
        this.profileImage.setTag(null);
        this.timeView.setTag(null);
        // Stores this binding on the root view under the library's dataBinding id, which is how
        // DataBindingUtil.getBinding finds it again.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Schedules the first executeBindings, which binds with a null item if setData has not run
        // by then.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 local fields, so nothing is observed; the row is refreshed
        // only by calling setData again.
        return false;
    }
}
