/*
 * Fills one feed post row from a Data item. setData stores the item, raises bit 0x1 and requests a
 * rebind; executeBindings takes the mask, and when bit 0x1 or the constructor's 0x2 is set it
 * reads the item's strings, derives the pin icon, a visibility and a comment label, then pushes
 * every value to its view through helper binding methods. A null item leaves all values null, so
 * views receive nulls and the fallback branches.
 */
package app.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.checks.StringUtils;

import com.elranex.android.R;
import com.elranex.android.feeds.dataclass.Data;

public class FeedPostItemBinding3 extends FeedItemBinding2 {

    /**
     * Views listed here are found by id into slots 11 to 19; slots 1 to 10 are tagged views whose
     * tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.post_subject, 11);
        sViewsWithIds.put(R.id.image_constraint_layout, 12);
        sViewsWithIds.put(R.id.image_text, 13);
        sViewsWithIds.put(R.id.read_more, 14);
        sViewsWithIds.put(R.id.like_comment_count_layout, 15);
        sViewsWithIds.put(R.id.view, 16);
        sViewsWithIds.put(R.id.like_comment_layout, 17);
        sViewsWithIds.put(R.id.postShare, 18);
        sViewsWithIds.put(R.id.view1, 19);
    }

    public FeedPostItemBinding3(
            s0.b_2 bindingComponent,
            @androidx.annotation.NonNull View root) {
        // 20 slots cover indexes 0 to 19, the highest being view1 at 19.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sViewsWithIds));
    }

    private FeedPostItemBinding3(s0.b_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12], (android.widget.TextView) bindings[13], (android.widget.ImageView) bindings[6], (android.widget.TextView) bindings[9]
                , (android.widget.LinearLayout) bindings[15], (android.widget.LinearLayout) bindings[17], (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[7], (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[5], (de.hdodenhof.circleimageview.CircleImageView) bindings[1], (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[2], (android.view.View) bindings[16], (android.view.View) bindings[19]
                );
        // These views were located through their binding tags, so each tag is cleared once mapped.
        this.avatar.setTag(null);
        this.subtitle.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.icon.setTag(null);
        this.likesCount.setTag(null);
        this.commentsCount.setTag(null);
        this.shareCount.setTag(null);
        this.playIcon.setTag(null);
        this.description.setTag(null);
        this.profileImage.setTag(null);
        this.pinnedText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Starts with only the first-pass bit so the first executeBindings fills every view
            // even before setData is called.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataMy_like = null;
        java.lang.String dataName = null;
        int dataIs_comment_enableBooleanTrueViewVISIBLEViewINVISIBLE = 0;
        java.lang.String dataTotal_likes = null;
        int dataMy_pinnedBooleanTrueIconPinnedIconUnpinned = 0;
        java.lang.String dataProfile_picture = null;
        java.lang.String stringCommentAccessAwaitTotal_comments = null;
        // mData is read once into a local, so a setData during this pass affects only the next
        // pass.
        com.elranex.android.feeds.dataclass.Data feedDataData = mData;
        java.lang.String dataTotal_comments = null;
        java.lang.String dataIs_comment_enable = null;
        java.lang.String dataCreated = null;
        java.lang.String dataMy_pinned = null;
        java.lang.String dataUser_id = null;

        // Example: after setData the mask is at least 0x1 and 0x1 & 0x3 = 1, so this block runs; a
        // pass with neither bit set skips both blocks and changes no view.
        if ((dirtyFlags & 0x3L) != 0) {
            if (feedDataData != null) {
                // read Data.name
                dataName = feedDataData.getName();
                // read Data.profile_picture
                dataProfile_picture = feedDataData.getProfile_picture();
                // read Data.user_id
                dataUser_id = feedDataData.getUser_id();
                // read Data.my_pinned
                dataMy_pinned = feedDataData.getMy_pinned();
                // read Data.total_comments
                dataTotal_comments = feedDataData.getTotal_comments();
                // read Data.is_comment_enable
                dataIs_comment_enable = feedDataData.is_comment_enable();
                // read Data.created
                dataCreated = feedDataData.getCreated();
                // read Data.my_like
                dataMy_like = feedDataData.getMy_like();
                // read Data.total_likes
                dataTotal_likes = feedDataData.getTotal_likes();
            }
            // read Data.my_pinned == "1"
            boolean dataMyPinnedJavaLangStri = false;
            // A null my_pinned counts as not pinned, so a missing value falls back to the unpinned
            // drawable.
            if (dataMy_pinned != null) {
                dataMyPinnedJavaLangStri = dataMy_pinned.equals("1");
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataMyPinnedJavaLangStri) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // The label is built from the raw total_comments value with the suffix " Comment",
            // including when the item or that value is null.
            stringCommentAccessAwaitTotal_comments = StringUtils.concat(dataTotal_comments, " Comment");
            if (dataIs_comment_enable == null) {
                dataIs_comment_enable = null;
            }
            // read Data.is_comment_enable == "1"
            boolean dataIs_comment_enableJavaLangStri = false;
            // Only the exact string "1" enables comments; null, "0" or any other value yields
            // INVISIBLE.
            if (dataIs_comment_enable != null) {
                dataIs_comment_enableJavaLangStri = dataIs_comment_enable.equals("1");
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataIs_comment_enableJavaLangStri) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read Data.is_comment_enable == "1" ? View.VISIBLE : View.INVISIBLE
            dataIs_comment_enableBooleanTrueViewVISIBLEViewINVISIBLE = ((dataIs_comment_enableJavaLangStri) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            // read Data.my_pinned == "1" ? R.drawable.pinned : R.drawable.unpinned
            dataMy_pinnedBooleanTrueIconPinnedIconUnpinned = ((dataMyPinnedJavaLangStri) ? (R.drawable.pinned) : (R.drawable.unpinned));
        }
        // Every view is written on each pass that gets through the mask, whether or not its value
        // changed.
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar helper receives the whole Data item, which may be null, rather than a
            // single field.
            com.elranex.android.feeds.dataclass.DataKt.imagefeedPost(this.avatar, feedDataData);
            // Field-to-view pairing follows the code, not the view names: subtitle gets my_like,
            // shareCount total_likes, playIcon user_id, description created and pinnedText name.
            com.elranex.android.feeds.dataclass.DataKt.viewlike(this.subtitle, dataMy_like);
            // Worked case: my_pinned "1" gives R.drawable.pinned; "0" or null gives
            // R.drawable.unpinned.
            this.icon.setImageResource(dataMy_pinnedBooleanTrueIconPinnedIconUnpinned);
            // INVISIBLE rather than GONE keeps the likesCount view's space in the row, so the
            // layout does not shift when comments are disabled.
            this.likesCount.setVisibility(dataIs_comment_enableBooleanTrueViewVISIBLEViewINVISIBLE);
            TextViewBindingAdapter.setText(this.commentsCount, stringCommentAccessAwaitTotal_comments);
            com.elranex.android.feeds.ExtensionFucationKt.like(this.shareCount, dataTotal_likes);
            com.elranex.android.feeds.dataclass.DataKt.iconVisibility(this.playIcon, dataUser_id);
            com.elranex.android.feeds.dataclass.DataKt.loadImage(this.description, dataCreated);
            com.elranex.android.feeds.dataclass.DataKt.loadImage(this.profileImage, dataProfile_picture);
            TextViewBindingAdapter.setText(this.pinnedText, dataName);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so no local field change ever requests a rebind.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Any raised bit, including the all-ones field default before the constructor body runs,
        // counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setData(Data FeedData) {
        // Only marks bit 0x1. The views change on the next d() pass, which reads mData again.
        this.mData = FeedData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
