/*
 * Binds one feed post's Data to a post layout whose nineteen views are held by PostBinding.
 * Construction maps the views, tags the root and schedules a full first pass; setData stores a
 * post and sets bit 1. Each executeBindings pass takes and clears the flags, then reads the post's
 * fields. It turns the pin and comment switches into a drawable and a visibility, then writes
 * every bound view. hasPendingBindings reports leftover bits, and onFieldChange never asks for a
 * rebind.
 */
package app.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elranex.android.R;
import com.elranex.android.feeds.ExtensionFucationKt;
import com.elranex.android.feeds.dataclass.Data;
import com.elranex.android.feeds.dataclass.DataKt;

import de.hdodenhof.circleimageview.CircleImageView;

import s0.b_2;

import app.checks.StringUtils;

public class PostDetailBinding2 extends PostBinding {

    // views
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Views that have ids but no binding expression get slots 10 to 18 of the mapped array;
        // slots 0 to 9 hold the views the layout tags for binding.
        viewIds.put(R.id.post_subject, 10);
        viewIds.put(R.id.article_txt_top, 11);
        viewIds.put(R.id.article_txt, 12);
        viewIds.put(R.id.read_more, 13);
        viewIds.put(R.id.like_comment_count_layout, 14);
        viewIds.put(R.id.view, 15);
        viewIds.put(R.id.like_comment_layout, 16);
        viewIds.put(R.id.postShare, 17);
        viewIds.put(R.id.view1, 18);
    }

    /**
     * Bit 1 means new data and bit 2 means a full refresh; the constructor replaces this -1 with
     * 2.
     */
    public long dirtyFlags = -1L;

    /**
     * mapBindings returns an array of 19 slots, which the private constructor casts into
     * PostBinding's fields in that class's parameter order.
     */
    public PostDetailBinding2(@Nullable b_2 bindingComponent, @NonNull View root) {
        // the layout's views are mapped once and handed on
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, viewIds));
    }

    private PostDetailBinding2(b_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[12],
                (TextView) bindings[11],
                (TextView) bindings[8],
                (LinearLayout) bindings[14],
                (LinearLayout) bindings[16],
                (ImageView) bindings[5],
                (TextView) bindings[9],
                (TextView) bindings[7],
                (TextView) bindings[6],
                (ImageView) bindings[4],
                (TextView) bindings[17],
                (TextView) bindings[10],
                (TextView) bindings[3],
                (CircleImageView) bindings[1],
                (TextView) bindings[13],
                (TextView) bindings[2],
                (View) bindings[15],
                (View) bindings[18]);
        likesCountText.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        pinIcon.setTag(null);
        commentsCountText.setTag(null);
        likeCountText.setTag(null);
        ownerText.setTag(null);
        thumbnailImage.setTag(null);
        avatarImage.setTag(null);
        profileImage.setTag(null);
        descriptionText.setTag(null);


        // Storing this binding under the dataBinding key on the root lets later lookups on that
        // view return this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 makes the first pass write every view even if setData is never called;
            // requestRebind schedules that pass.
            dirtyFlags = 2L;
        }
        requestRebind();
    }
    
    /**
     * Works on a local copy of the flags that is cleared under the lock first, so a setData
     * arriving mid-pass sets bits for the next pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Data data = this.data;
        String profile_picture = null;
        String created = null;
        String my_like = null;
        boolean isMyPins = false;
        boolean isCommentEnable = false;
        String total_likes = null;
        String total_comments = null;
        String user_id = null;
        String name = null;
        String comments = null;
        int pinDrawable = 0;
        int commentsVisibility = 0;
        // data value not null
        boolean hasData = (dirtyFlags & 3L) != 0 && data != null;

        // With flags 3 and a null post, hasData is false but the views are still written from the
        // defaults above: null texts and images, unpinned icon, comment count hidden.
        if (hasData) {
            profile_picture = data.getProfile_picture();
            created = data.getCreated();
            my_like = data.getMy_like();
            // Only the exact string "1" counts; "1".equals is null-safe, so null, "0" and "true"
            // all give false.
            isMyPins = "1".equals(data.getMy_pinned());
            isCommentEnable = "1".equals(data.is_comment_enable());
            total_likes = data.getTotal_likes();
            total_comments = data.getTotal_comments();
            user_id = data.getUser_id();
            name = data.getName();
        }

        if ((dirtyFlags & 3L) != 0) {
            dirtyFlags |= isMyPins ? 32L : 16L;
        }
        if ((dirtyFlags & 3L) != 0) { comments = StringUtils.concat(total_comments, " Comment"); }
        if ((dirtyFlags & 3L) != 0) { pinDrawable = (isMyPins ? R.drawable.pinned : R.drawable.unpinned); }
        if ((dirtyFlags & 3L) != 0) {
            dirtyFlags |= isCommentEnable ? 8L : 4L;
        }
        // INVISIBLE rather than GONE keeps the comment count's space, so the row does not shift
        // when comments are disabled.
        if ((dirtyFlags & 3L) != 0) { commentsVisibility = (isCommentEnable ? View.VISIBLE : View.INVISIBLE); }

        // set value
        if ((dirtyFlags & 3L) != 0) { DataKt.viewlike(likesCountText, my_like); }
        if ((dirtyFlags & 3L) != 0) { pinIcon.setImageResource(pinDrawable); }
        if ((dirtyFlags & 3L) != 0) { commentsCountText.setVisibility(commentsVisibility); }
        if ((dirtyFlags & 3L) != 0) { TextViewBindingAdapter.setText(likeCountText, comments); }
        if ((dirtyFlags & 3L) != 0) { ExtensionFucationKt.like(ownerText, total_likes); }
        if ((dirtyFlags & 3L) != 0) { DataKt.iconVisibility(thumbnailImage, user_id); }
        if ((dirtyFlags & 3L) != 0) { DataKt.loadImage(avatarImage, created); }
        if ((dirtyFlags & 3L) != 0) { DataKt.loadImage(profileImage, profile_picture); }
        if ((dirtyFlags & 3L) != 0) { TextViewBindingAdapter.setText(descriptionText, name); }
    }

    /**
     * True from construction until the first pass, and again whenever setData sets a bit that no
     * pass has cleared yet.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    /**
     * No observable fields are registered, because the local field count is 0, so this answers
     * false and never triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setData(@Nullable Data data) {
        // data is assigned before bit 1 is set, so a pass that sees the bit reads the new data.
        this.data = data;
        synchronized (this) {
            dirtyFlags |= 1L;
        }

        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
