/*
 * Binds one feed post row to a Data object. setData stores the post, sets bit 0x1 and requests a
 * rebind, and the constructor sets bit 0x2 for the first full bind. executeBindings takes and
 * clears the bits under the lock and reads each needed field of the post once. It turns the pinned
 * and comment flags into a drawable id and a visibility, then pushes every value to the views in
 * one block, so any change rebinds the whole row.
 */
package app.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.checks.StringUtils;
import com.elranex.android.R;

public class FeedPostBinding3 extends FeedItemBinding2 {

    /**
     * Slots 11 to 19 are found by view id; slots 0 to 10 are not listed here, and together they
     * make up the 20 entries the public constructor requests from mapBindings.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(R.id.post_subject, 11);
        VIEWS_WITH_IDS.put(R.id.image_constraint_layout, 12);
        VIEWS_WITH_IDS.put(R.id.image_text, 13);
        VIEWS_WITH_IDS.put(R.id.read_more, 14);
        VIEWS_WITH_IDS.put(R.id.like_comment_count_layout, 15);
        VIEWS_WITH_IDS.put(R.id.view, 16);
        VIEWS_WITH_IDS.put(R.id.like_comment_layout, 17);
        VIEWS_WITH_IDS.put(R.id.postShare, 18);
        VIEWS_WITH_IDS.put(R.id.view1, 19);
    }

    public FeedPostBinding3(s0.b_2 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, VIEWS_WITH_IDS));
    }
    private FeedPostBinding3(s0.b_2 bindingComponent, View root, Object[] bindings) {
        // Slot order must match the parent constructor's parameters one by one. Two views of the
        // same type in swapped positions would bind to the wrong fields without any error.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[19]
            );
        // These views have their binding tags cleared once they are mapped.
        this.avatar.setTag(null);
        this.subtitle.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.icon.setTag(null);
        this.likesCount.setTag(null);
        this.commentsCount.setTag(null);
        this.shareCount.setTag(null);
        this.playIcon.setTag(null);
        this.description.setTag(null);
        this.profileImage.setTag(null);
        this.pinnedText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // 2L marks the first full bind, and hasPendingBindings stays true until
            // executeBindings clears it.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setData(com.elranex.android.feeds.dataclass.Data Data) {
        this.mData = Data;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The snapshot is taken and cleared under one lock, so a setData that runs during the
        // rebind sets bit 0x1 on the cleared field and is handled by the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        com.elranex.android.feeds.dataclass.Data Data = this.mData;
        int PojoIsPinnedImageIconLikeGetli = 0;
        int DataIconVisibilityLikeViewSt = 0;
        String stringValueOfDataGetTotalCo = null;
        String CommentEnableIsCommentStr = null;
        String Datum1GetUserId = null;
        String Datum1GetMy_like = null;
        boolean pojoIsCommentEnable = false;
        String DataProfile_pictureLsProIma = null;
        String Datum1GetTotal_likes = null;
        String DataGetMy_pinned = null;
        String Datum1GetCreated = null;
        boolean PinnedEquals1 = false;
        String DataGetTotal_comments = null;
        String DataName = null;

        // 0x3 covers both a new post and the first bind, so either one recomputes every value.
        // With Data null, every local keeps its default: strings stay null and flags stay false.
        if ((dirtyFlags & 0x3L) != 0) {

                if (Data != null) {
                    // read Data.name
                    DataName = Data.getName();
                    // read Data.profile_picture
                    DataProfile_pictureLsProIma = Data.getProfile_picture();
                    // read Data.user_id
                    Datum1GetUserId = Data.getUser_id();
                    // read Data.my_pinned
                    DataGetMy_pinned = Data.getMy_pinned();
                    // read Data.total_comments
                    DataGetTotal_comments = Data.getTotal_comments();
                    // read Data.is_comment_enable
                    CommentEnableIsCommentStr = Data.is_comment_enable();
                    // read Data.created
                    Datum1GetCreated = Data.getCreated();
                    // read Data.my_like
                    Datum1GetMy_like = Data.getMy_like();
                    // read Data.total_likes
                    Datum1GetTotal_likes = Data.getTotal_likes();
                }


                // The post counts as pinned only when my_pinned is exactly "1". "1" gives
                // R.drawable.pinned, while "0", any other text or null leaves PinnedEquals1 false
                // and gives R.drawable.unpinned.
                if (DataGetMy_pinned != null) {
                    // read Data.my_pinned.equals("1")
                    PinnedEquals1 = DataGetMy_pinned.equals("1");
                }
            if((dirtyFlags & 0x3L) != 0) {
                // These bits change only the local snapshot and record which branch was taken; the
                // field this.dirtyFlags is untouched.
                if(PinnedEquals1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read StringUtils.concat(Data.total_comments, " Comment")
                stringValueOfDataGetTotalCo = StringUtils.concat(DataGetTotal_comments, " Comment");

                if (CommentEnableIsCommentStr == null) {
                    CommentEnableIsCommentStr = null;
                }

                // read Data.my_pinned.equals("1") ? R.drawable.pinned : R.drawable.unpinned
                PojoIsPinnedImageIconLikeGetli = PinnedEquals1 ? R.drawable.pinned : R.drawable.unpinned;


                // The comment flag follows the same rule: only "1" sets pojoIsCommentEnable. Null
                // or "0" makes likesCount INVISIBLE, which hides it but keeps its space in the
                // layout.
                if (CommentEnableIsCommentStr != null) {
                    // read Data.is_comment_enable.equals("1")
                    pojoIsCommentEnable = CommentEnableIsCommentStr.equals("1");
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(pojoIsCommentEnable) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read Data.is_comment_enable.equals("1") ? View.VISIBLE : View.INVISIBLE
                DataIconVisibilityLikeViewSt = pojoIsCommentEnable ? View.VISIBLE : View.INVISIBLE;

        }
        // All views update together whenever bit 0x1 or 0x2 was set. my_like goes to subtitle
        // through viewlike and total_likes to shareCount. user_id goes to playIcon, created to
        // description and profile_picture to profileImage, the last two through loadImage. name
        // goes to pinnedText, and imagefeedPost gets the whole post, possibly null.
        if ((dirtyFlags & 0x3L) != 0) {
            com.elranex.android.feeds.dataclass.DataKt.imagefeedPost(this.avatar, Data);
            com.elranex.android.feeds.dataclass.DataKt.viewlike(this.subtitle, Datum1GetMy_like);
            this.icon.setImageResource(PojoIsPinnedImageIconLikeGetli);
            this.likesCount.setVisibility(DataIconVisibilityLikeViewSt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentsCount, stringValueOfDataGetTotalCo);
            com.elranex.android.feeds.ExtensionFucationKt.like(this.shareCount, Datum1GetTotal_likes);
            com.elranex.android.feeds.dataclass.DataKt.iconVisibility(this.playIcon, Datum1GetUserId);
            com.elranex.android.feeds.dataclass.DataKt.loadImage(this.description, Datum1GetCreated);
            com.elranex.android.feeds.dataclass.DataKt.loadImage(this.profileImage, DataProfile_pictureLsProIma);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pinnedText, DataName);
        }
    }
}
