/*
 * Binds one feed post to a post row. The public constructor fills a 22-slot array from the view
 * tree with mapBindings. The private one hands those views to PostItemBindingBase, clears their
 * tags and schedules a first pass, and setData stores a post and schedules another. dirtyFlags
 * carries the requests: executeBindings swaps it to zero under the lock, reads the post and writes
 * every bound view when bit 1 or bit 2 was set.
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

public class PostBindingImpl extends PostItemBindingBase {
    /**
     * Places eleven id-only views in slots 11 to 21 of the mapBindings array; tagged views take
     * slots 0 to 10.
     */
    public static final SparseIntArray VIEW_ID_INDICES = new SparseIntArray();
    /**
     * Bit 1 stands for new data and bit 2 for the first pass; the constructor replaces the initial
     * -1 with 2.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_ID_INDICES.put(R.id.post_subject, 11);
        VIEW_ID_INDICES.put(R.id.image_constraint_layout, 12);
        VIEW_ID_INDICES.put(R.id.play_video, 13);
        VIEW_ID_INDICES.put(R.id.videoLayout, 14);
        VIEW_ID_INDICES.put(R.id.video_text, 15);
        VIEW_ID_INDICES.put(R.id.read_more, 16);
        VIEW_ID_INDICES.put(R.id.like_comment_count_layout, 17);
        VIEW_ID_INDICES.put(R.id.view, 18);
        VIEW_ID_INDICES.put(R.id.like_comment_layout, 19);
        VIEW_ID_INDICES.put(R.id.postShare, 20);
        VIEW_ID_INDICES.put(R.id.view1, 21);
    }

    public PostBindingImpl(s0.b_2 component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 22, VIEW_ID_INDICES));
    }

    private PostBindingImpl(s0.b_2 component, View view, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order; a cast that does not
        // match the view at its slot throws during construction.
        super(
                component,
                view,
                0,
                (ConstraintLayout) bindings[12],
                (TextView) bindings[9],
                (LinearLayout) bindings[17],
                (LinearLayout) bindings[19],
                (ImageView) bindings[4],
                (ImageView) bindings[13],
                (TextView) bindings[10],
                (TextView) bindings[8],
                (TextView) bindings[7],
                (ImageView) bindings[3],
                (TextView) bindings[20],
                (TextView) bindings[11],
                (TextView) bindings[5],
                (CircleImageView) bindings[1],
                (TextView) bindings[16],
                (TextView) bindings[2],
                (LinearLayout) bindings[14],
                (TextView) bindings[15],
                (ImageView) bindings[6],
                (View) bindings[18],
                (View) bindings[21]
        );
        this.likeViewText.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.pinIcon.setTag(null);
        this.pinLayout.setTag(null);
        this.commentCountText.setTag(null);
        this.likeCountText.setTag(null);
        this.userIcon.setTag(null);
        this.postImage.setTag(null);
        this.profileImage.setTag(null);
        this.nameText.setTag(null);
        this.thumbnailImage.setTag(null);
        // Registers this binding on the root under the dataBinding key, so the root can be mapped
        // back to it.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    // Copies the post's fields into the views when the post has changed.
    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        String comment = null;
        String displayCount = null;
        int icon = 0;
        int visibility = View.VISIBLE;
        long flags;
        // The swap under one lock ensures a concurrent setData either lands before the read or
        // leaves a new bit that triggers a later pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Data data = this.data;
        String commentEnableStr = null;
        String name = null;
        String likeCount = null;
        String created = null;
        String profilePic = null;
        String likeStatus = null;
        String thumbnail = null;
        String pinnedStr = null;
        String userId = null;
        // A null post leaves every string null, which yields the unpinned icon and an invisible
        // pinLayout.
        if ((flags & 3L) != 0) {
            if (data != null) {
                name = data.getName();
                likeCount = data.getTotal_likes();
                displayCount = data.getTotal_comments();
                likeStatus = data.getMy_like();
                created = data.getCreated();
                thumbnail = data.getThumbnail();
                pinnedStr = data.getMy_pinned();
                profilePic = data.getProfile_picture();
                userId = data.getUser_id();
                commentEnableStr = data.is_comment_enable();
            }
            comment = StringUtils.concat(displayCount, " Comment");
            // Pinning needs the exact string 1; any other value or null selects the unpinned
            // drawable.
            boolean pin = pinnedStr != null && pinnedStr.equals("1");
            if ((flags & 3L) != 0) {
                // Marks in the local flags which pin branch was chosen, 32 when pinned and 16
                // otherwise.
                flags |= (pin ? 32L : 16L);
            }
            icon = pin ? R.drawable.pinned : R.drawable.unpinned;
            // Only 1 enables comments; this flag, not the pin flag, sets pinLayout's visibility.
            boolean commentEnabled = commentEnableStr != null && commentEnableStr.equals("1");
            if ((flags & 3L) != 0) {
                flags |= (commentEnabled ? 8L : 4L);
            }
            // The row keeps its space when comments are off.
            visibility = commentEnabled ? View.VISIBLE : View.INVISIBLE;
        }
        if ((flags & 3L) != 0) {
            // All views are written together, since one bit covers the whole post.
            DataKt.viewlike(this.likeViewText, likeStatus);
            this.pinIcon.setImageResource(icon);
            this.pinLayout.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.commentCountText, comment);
            ExtensionFucationKt.like(this.likeCountText, likeCount);
            DataKt.iconVisibility(this.userIcon, userId);
            // postImage receives the created value and profileImage the profile picture value.
            DataKt.loadImage(this.postImage, created);
            DataKt.loadImage(this.profileImage, profilePic);
            TextViewBindingAdapter.setText(this.nameText, name);
            DataKt.imagepost(this.thumbnailImage, thumbnail);
        }
    }

    // Tells whether a rebind is still pending.
    @Override 
    public boolean hasPendingBindings() {
        synchronized (this) { return this.dirtyFlags != 0L; }
    }

    @Override 
    public void setData(Data data) {
        this.data = data;
        // The OR preserves a pending bit 2, so the first pass still runs as a full pass.
        synchronized (this) { this.dirtyFlags |= 1L; }
        // Property id 26 is announced to listeners before the rebind is requested.
        notifyPropertyChanged(26);
        this.requestRebind();
    }

    // No observable fields are bound.
    @Override 
    public boolean onFieldChange(int index, Object obj, int field) { return false; }
}
