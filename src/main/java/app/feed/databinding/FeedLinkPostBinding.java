/*
 * Binds one feed Data item to the views of a link-post row. setData stores the item and sets bit 0
 * of mDirtyFlags, and the constructor sets bit 1 to force a first full bind. requestRebind then
 * leads the data binding library to call executeBindings, which takes and clears the flags under
 * the object lock. If either bit was set, it reads the item's fields and pushes texts, images, a
 * drawable and a visibility into the views. viewIds gives the array slots of views that have no
 * bound values.
 */
package app.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elranex.android.R;
import com.elranex.android.feeds.ExtensionFucationKt;
import com.elranex.android.feeds.dataclass.Data;
import com.elranex.android.feeds.dataclass.DataKt;

import de.hdodenhof.circleimageview.CircleImageView;

import app.checks.StringUtils;

public class FeedLinkPostBinding extends FeedItemBinding {
    /**
     * Maps layout ids to slots 11–17 of the bindings array. Slots 0–10 are filled from the views'
     * layout tags, so both ranges must fit inside the 18 slots requested in the constructor.
     */
    public static final SparseIntArray viewIds;
    /**
     * Bit 0 means the data changed and bit 1 means a full rebind. executeBindings ORs the values 4
     * to 32 only into its local copy, never into this field.
     */
    public long mDirtyFlags;

    @Override // app.feed.databinding.FeedItemBinding
    public void setData(Data data) {
        this.data = data;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Tells listeners that property id 13 changed; the views themselves update later, when the
        // scheduled rebind runs.
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and zeroes the flags in one locked step. A setData that runs during binding
            // sets its bit on the cleared field and gets its own pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Data data = this.data;
        // bit 0: data was set, bit 1: full rebind
        long dataDirty = dirtyFlags & 3L;
        String myLike;
        String profilePicture;
        String created;
        String totalLikes;
        String userId;
        String name;
        String thumbnail;
        String commentCountText;
        int pinnedDrawable;
        int commentVisibility;
        if (dataDirty != 0L) {
            String commentEnable;
            String totalComments;
            String myPinned;
            if (data != null) {
                myLike = data.getMy_like();
                commentEnable = data.is_comment_enable();
                profilePicture = data.getProfile_picture();
                created = data.getCreated();
                totalLikes = data.getTotal_likes();
                totalComments = data.getTotal_comments();
                userId = data.getUser_id();
                name = data.getName();
                myPinned = data.getMy_pinned();
                thumbnail = data.getThumbnail();
            } else {
                thumbnail = null;
                totalComments = null;
                myPinned = null;
                myLike = null;
                commentEnable = null;
                profilePicture = null;
                created = null;
                totalLikes = null;
                userId = null;
                name = null;
            }
            if (commentEnable == null) {
                commentEnable = null;
            }
            // Example: total_comments "5" makes likeView show "5 Comment"; the suffix is singular
            // for every count.
            commentCountText = StringUtils.concat(totalComments, " Comment");
            boolean pinned;
            // Only the exact string "1" counts as pinned; "0", "true", null or an item that was
            // never set all give the unpinned drawable.
            if (myPinned != null) {
                pinned = myPinned.equals("1");
            } else {
                pinned = false;
            }
            if (dataDirty != 0L) {
                dirtyFlags |= pinned ? 32L : 16L;
            }
            boolean commentEnabled;
            if (commentEnable != null) {
                commentEnabled = commentEnable.equals("1");
            } else {
                commentEnabled = false;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= commentEnabled ? 8L : 4L;
            }
            // Example: my_pinned "1" with is_comment_enable "0" gives R.drawable.pinned and an
            // INVISIBLE commentView. The first bind after construction, with no item set, gives
            // the unpinned drawable and an INVISIBLE commentView.
            pinnedDrawable = pinned ? R.drawable.pinned : R.drawable.unpinned;
            // The hidden view still takes up its space.
            commentVisibility = commentEnabled ? View.VISIBLE : View.INVISIBLE;
        } else {
            // Reached when neither bit is set. These placeholders are never applied, because the
            // view updates below test the same bits.
            commentVisibility = 0;
            thumbnail = null;
            commentCountText = null;
            userId = null;
            pinnedDrawable = 0;
            myLike = null;
            name = null;
            profilePicture = null;
            created = null;
            totalLikes = null;
        }
        // The values 4 to 32 ORed in above never change this test, so the views update exactly
        // when setData or the initial full rebind asked for it.
        if ((dirtyFlags & 3L) != 0L) {
            DataKt.viewlike(this.titleView, myLike);
            DataKt.loadImage(this.thumbnailView, thumbnail);
            this.pinnedIcon.setImageResource(pinnedDrawable);
            this.commentView.setVisibility(commentVisibility);
            TextViewBindingAdapter.setText(this.likeView, commentCountText);
            ExtensionFucationKt.like(this.shareView, totalLikes);
            DataKt.iconVisibility(this.playIcon, userId);
            DataKt.loadImage(this.avatarView, created);
            DataKt.loadImage(this.profileImage, profilePicture);
            TextViewBindingAdapter.setText(this.timeView, name);
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.post_subject, 11);
        sparseIntArray.put(R.id.link_txt, 12);
        sparseIntArray.put(R.id.like_comment_count_layout, 13);
        sparseIntArray.put(R.id.view, 14);
        sparseIntArray.put(R.id.like_comment_layout, 15);
        sparseIntArray.put(R.id.postShare, 16);
        sparseIntArray.put(R.id.view1, 17);
    }

    public FeedLinkPostBinding(s0.b_2 dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 18, viewIds));
    }

    private FeedLinkPostBinding(s0.b_2 dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (TextView) bindings[9], (LinearLayout) bindings[13], (LinearLayout) bindings[15], (RoundedImageView) bindings[6], (TextView) bindings[12], (ImageView) bindings[4], (TextView) bindings[10], (TextView) bindings[8], (TextView) bindings[7], (ImageView) bindings[3], (TextView) bindings[16], (TextView) bindings[11], (TextView) bindings[5], (CircleImageView) bindings[1], (TextView) bindings[2], (View) bindings[14], (View) bindings[17]);
        this.mDirtyFlags = -1L;
        // mapBindings found these views through their layout tags; the tags are cleared because
        // each view is now held in a field.
        this.titleView.setTag(null);
        this.thumbnailView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.pinnedIcon.setTag(null);
        this.commentView.setTag(null);
        this.likeView.setTag(null);
        this.shareView.setTag(null);
        this.playIcon.setTag(null);
        this.avatarView.setTag(null);
        this.profileImage.setTag(null);
        this.timeView.setTag(null);
        // Lets the library find this binding from the root view later, for example through
        // DataBindingUtil.getBinding.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Only the full-rebind bit remains, so the first executeBindings fills every bound
            // view even if setData is never called.
            this.mDirtyFlags = 2L;
        }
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
        // The super call passes 0 observable local fields, so no field change ever arrives here;
        // the row updates only through setData.
        return false;
    }
}
