/*
 * Binds one feed item row from a Data object. The constructor maps an 18-slot layout into the
 * FeedItemBinding base, setData stores the item and sets a dirty bit, and executeBindings reads
 * the item's fields and writes them into the row's views. The bits in mDirtyFlags are 0x1 for data
 * and 0x2 for the initial pass, and both are in the 0x3 mask, so every pass that runs refreshes
 * every bound view. No observable fields are tracked, so changes inside a Data object reach the
 * views only through a call that sets a dirty bit, such as setData.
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

import app.checks.StringUtils;


import com.makeramen.roundedimageview.RoundedImageView;
import com.elranex.android.R;
import com.elranex.android.feeds.ExtensionFucationKt;
import com.elranex.android.feeds.dataclass.Data;
import com.elranex.android.feeds.dataclass.DataKt;

import de.hdodenhof.circleimageview.CircleImageView;

public class FeedLinkPostBinding2 extends FeedItemBinding {
    /**
     * Slots 11 to 17 are found by view id. Slots 0 to 10 come from the layout without this table,
     * and the private constructor's casts read both ranges.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.post_subject, 11);
        viewIds.put(R.id.link_txt, 12);
        viewIds.put(R.id.like_comment_count_layout, 13);
        viewIds.put(R.id.view, 14);
        viewIds.put(R.id.like_comment_layout, 15);
        viewIds.put(R.id.postShare, 16);
        viewIds.put(R.id.view1, 17);
    }

    /**
     * Guarded by synchronized (this) everywhere it is touched. The constructor sets it to 0x2, so
     * the first pass binds whatever data has been set by then, or null if none.
     */
    public long mDirtyFlags = -1L;
    public FeedLinkPostBinding2(s0.b_2 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, viewIds));
    }

    private FeedLinkPostBinding2(s0.b_2 bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means this row observes no LiveData or observable fields, which is
        // why onFieldChange never asks for a rebind. The casts must follow the base constructor's
        // parameter order; for example, slot 6 is the RoundedImageView and slot 1 the
        // CircleImageView.
        super(bindingComponent, root, 0
                , (TextView) bindings[9]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[15]
                , (RoundedImageView) bindings[6]
                , (TextView) bindings[12]
                , (ImageView) bindings[4]
                , (TextView) bindings[10]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (ImageView) bindings[3]
                , (TextView) bindings[16]
                , (TextView) bindings[11]
                , (TextView) bindings[5]
                , (CircleImageView) bindings[1]
                , (TextView) bindings[2]
                , (View) bindings[14]
                , (View) bindings[17]
        );
        // Clears the layout tags from the bound views and from the slot 0 RelativeLayout once
        // mapping is done.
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
        // Storing this binding on the root under the library's dataBinding tag lets the library
        // look it up from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // 0x2 is the initial-pass bit inside mask 0x3. The scheduled pass therefore runs even if
        // setData is never called, binding every view from null values.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void setData(Data data) {
        this.data = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Bits are copied and cleared under the lock, so a setData arriving during the view
        // updates starts a new pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String totalcomment = null;
        java.lang.String dataTotalLikes = null;
        java.lang.String like = null;
        int imgpinUnpin = 0;
        int dataProfilePinnedGoneIsCommentEnableViewVISIBLEViewINVISIBLE = 0;
        java.lang.String user_id = null;
        java.lang.String name = null;
        java.lang.String ProfilePicture = null;
        java.lang.String create = null;
        java.lang.String totalComments = null;
        java.lang.String dataMyPinned = null;
        java.lang.String thumbnailMyLinkIsCommentEnableMyPostedBy = null;
        Data data = this.data;
        java.lang.String dataIs_comment_enable = null;

        // With data null, all fields stay null, the pin icon falls back to unpinned and
        // commentView becomes INVISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                // read data.my_like
                like = data.getMy_like();
                // read data.is_comment_enable
                dataIs_comment_enable = data.is_comment_enable();
                // read data.profile_picture
                ProfilePicture = data.getProfile_picture();
                // read data.created
                create = data.getCreated();
                // read data.total_likes
                dataTotalLikes = data.getTotal_likes();
                // read data.total_comments
                totalComments = data.getTotal_comments();
                // read data.user_id
                user_id = data.getUser_id();
                // read data.name
                name = data.getName();
                // read data.my_pinned
                dataMyPinned = data.getMy_pinned();
                // read data.thumbnail
                thumbnailMyLinkIsCommentEnableMyPostedBy = data.getThumbnail();
            }


            totalcomment = StringUtils.concat(totalComments, " Comment");


            // read data.my_pinned.equals("1")
            boolean dataMyPinnedEquals1 = false;
            // Example: a my_pinned of "1" picks R.drawable.pinned, while "0", "" or null pick
            // R.drawable.unpinned.
            if (dataMyPinned != null) {
                // read data.my_pinned.equals("1")
                dataMyPinnedEquals1 = dataMyPinned.equals("1");
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataMyPinnedEquals1) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read data.my_pinned.equals("1") ? @drawable/pinned : @drawable/unpinned
            imgpinUnpin = ((dataMyPinnedEquals1) ? (R.drawable.pinned) : (R.drawable.unpinned));


            // read data.is_comment_enable.equals("1") ? View.VISIBLE : View.INVISIBLE
            boolean dataIs_comment_enableEquals1 = false;
            // Only an exact "1" makes commentView VISIBLE. INVISIBLE for anything else keeps its
            // space in the row.
            if (dataIs_comment_enable != null) {
                // read data.is_comment_enable.equals("1")
                dataIs_comment_enableEquals1 = dataIs_comment_enable.equals("1");
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataIs_comment_enableEquals1) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read data.is_comment_enable.equals("1") ? View.VISIBLE : View.INVISIBLE
            dataProfilePinnedGoneIsCommentEnableViewVISIBLEViewINVISIBLE = ((dataIs_comment_enableEquals1) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Each value goes to the view that the base constructor placed in that field, and the
            // helpers in DataKt and ExtensionFucationKt decide how it is shown. For example,
            // playIcon receives user_id through iconVisibility, and thumbnailView receives the
            // thumbnail string through loadImage.
            DataKt.viewlike(this.titleView, like);
            DataKt.loadImage(this.thumbnailView, thumbnailMyLinkIsCommentEnableMyPostedBy);
            this.pinnedIcon.setImageResource(imgpinUnpin);
            this.commentView.setVisibility(dataProfilePinnedGoneIsCommentEnableViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeView, totalcomment);
            ExtensionFucationKt.like(this.shareView, dataTotalLikes);
            DataKt.iconVisibility(this.playIcon, user_id);
            DataKt.loadImage(this.avatarView, create);
            DataKt.loadImage(this.profileImage, ProfilePicture);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, name);


        }
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
