/*
 * Binds one feed post Data to its row. The constructor maps 22 view slots, passes them to the base
 * in its fixed order, clears binding tags and schedules a first bind. setData stores the post and
 * sets the data-changed bit. executeBindings then snapshots the flags, reads name, counts, times,
 * images and the pin and comment-enabled strings, derives a comment label, a drawable and a
 * visibility, and pushes everything into the views through helper functions. All reads and writes
 * of the flag word are synchronized on this object.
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

public class FeedItemPostBinding extends FeedItemBinding4 {

    /**
     * Ids of views that have no binding tag, mapped to slots 11 to 21; tagged views take slots 0
     * to 10.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.post_subject, 11);
        sViewsWithIds.put(R.id.image_constraint_layout, 12);
        sViewsWithIds.put(R.id.play_video, 13);
        sViewsWithIds.put(R.id.videoLayout, 14);
        sViewsWithIds.put(R.id.video_text, 15);
        sViewsWithIds.put(R.id.read_more, 16);
        sViewsWithIds.put(R.id.like_comment_count_layout, 17);
        sViewsWithIds.put(R.id.view, 18);
        sViewsWithIds.put(R.id.like_comment_layout, 19);
        sViewsWithIds.put(R.id.postShare, 20);
        sViewsWithIds.put(R.id.view1, 21);
    }

    // dirty flags: 0x1L data changed, 0x2L initial binding pending
    public long mDirtyFlags = -1L;

    public FeedItemPostBinding(s0.b_2 bindingComponent, @NonNull View root) {
        // The 22 slots span indices 0 through 21, the range used by the table above and the casts
        // below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sViewsWithIds));
    }

    private FeedItemPostBinding(s0.b_2 bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base constructor expects at that position, so changing
        // a view's type or slot in the layout needs a matching change here.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[12]
                , (TextView) bindings[9]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[19]
                , (ImageView) bindings[4]
                , (ImageView) bindings[13]
                , (TextView) bindings[10]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (ImageView) bindings[3]
                , (TextView) bindings[20]
                , (TextView) bindings[11]
                , (TextView) bindings[5]
                , (CircleImageView) bindings[1]
                , (TextView) bindings[16]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[14]
                , (TextView) bindings[15]
                , (ImageView) bindings[6]
                , (View) bindings[18]
                , (View) bindings[21]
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
        // Registers this binding on the root so the library can retrieve it from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Starting with only the initial-bind bit makes the first pass fill the views even
            // when no data was set.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a setData during binding leaves a
            // new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Data data = this.data;
        String name = null;
        String totalLikes = null;
        String myLike = null;
        String created = null;
        String thumbnail = null;
        String commentCount = null;
        int pinIconResource = 0;
        int commentEnableVisibility = 0;
        String profilePicture = null;
        String userId = null;

        if ((dirtyFlags & 0x3L) != 0) {
            String totalComments = null;
            String myPinned = null;
            String isCommentEnable = null;

            // With data null every string stays null and both flags below stay false, so the row
            // gets the unpinned drawable and pinLayout becomes INVISIBLE.
            if (data != null) {
                // read data.name
                name = data.getName();
                // read data.total_likes
                totalLikes = data.getTotal_likes();
                // read data.total_comments
                totalComments = data.getTotal_comments();
                // read data.my_like
                myLike = data.getMy_like();
                // read data.created
                created = data.getCreated();
                // read data.thumbnail
                thumbnail = data.getThumbnail();
                // read data.my_pinned
                myPinned = data.getMy_pinned();
                // read data.profile_picture
                profilePicture = data.getProfile_picture();
                // read data.user_id
                userId = data.getUser_id();
                // read data.is_comment_enable
                isCommentEnable = data.is_comment_enable();
            }
            // read (data.total_comments) + (" Comment")
            commentCount = StringUtils.concat(totalComments, " Comment");

            // my_pinned is a string flag; only the exact value "1" counts, so "1" gives
            // R.drawable.pinned while "0", "true" or null give R.drawable.unpinned.
            boolean myPinnedIsOne = false;
            if (myPinned != null) {
                // read data.my_pinned == "1"
                myPinnedIsOne = myPinned.equals("1");
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (myPinnedIsOne) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if (isCommentEnable == null) {
                isCommentEnable = null;
            }

            // read data.my_pinned == "1" ? @drawable/pinned : @drawable/unpinned
            pinIconResource = myPinnedIsOne ? R.drawable.pinned : R.drawable.unpinned;

            // Same rule for comments: "1" gives View.VISIBLE, and anything else, including null,
            // gives View.INVISIBLE, which keeps the view's space instead of collapsing it as GONE
            // would.
            boolean commentEnabled = false;
            if (isCommentEnable != null) {
                // read data.is_comment_enable == "1"
                commentEnabled = isCommentEnable.equals("1");
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (commentEnabled) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // read data.is_comment_enable == "1" ? View.VISIBLE : View.INVISIBLE
            commentEnableVisibility = commentEnabled ? View.VISIBLE : View.INVISIBLE;
        }
        // Every view is written in one pass from the values computed above; likes, icons and
        // images go through helper functions from the feeds package rather than plain setters.
        if ((dirtyFlags & 0x3L) != 0) {
            DataKt.viewlike(this.likeViewText, myLike);
            // Whenever this runs, the ternary above has also run, so the id is one of the two
            // drawables and never the zero default.
            this.pinIcon.setImageResource(pinIconResource);
            // pinLayout's visibility follows the comment-enabled result, not the pin state.
            this.pinLayout.setVisibility(commentEnableVisibility);
            TextViewBindingAdapter.setText(this.commentCountText, commentCount);
            ExtensionFucationKt.like(this.likeCountText, totalLikes);
            // userIcon is handed the user id string, not an image address.
            DataKt.iconVisibility(this.userIcon, userId);
            DataKt.loadImage(this.postImage, created);
            DataKt.loadImage(this.profileImage, profilePicture);
            TextViewBindingAdapter.setText(this.nameText, name);
            DataKt.imagepost(this.thumbnailImage, thumbnail);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setData(Data Data) {
        this.data = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers get property id 26 for the data property, and requestRebind then schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and this always reports no
        // change.
        return false;
    }
}
