/*
 * Binds one video-type feed post from a Data object into a 21-slot layout held by the
 * FeedPostBinding base. setData stores the item, sets bit 0x1 and schedules a rebind, and the
 * constructor sets the initial-pass bit 0x2. executeBindings runs its read and write blocks for
 * either bit under mask 0x3, deriving a comment label, a pin icon and a visibility before handing
 * each value to its view. No observable fields are tracked, so a change inside a Data object
 * appears only after a call that sets a dirty bit.
 */
package app.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.checks.StringUtils;


import com.elranex.android.R;
import com.elranex.android.feeds.ExtensionFucationKt;
import com.elranex.android.feeds.dataclass.DataKt;

public class FeedVideoPostBinding extends FeedPostBinding  {

    /**
     * Slots 10 to 20 are matched by view id. Slots 0 to 9 are taken from the layout without this
     * table, and the constructor's casts depend on both ranges.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.post_subject, 10);
        viewIds.put(R.id.auido_layout, 11);
        viewIds.put(R.id.play_icon, 12);
        viewIds.put(R.id.videoLayout, 13);
        viewIds.put(R.id.audio_text, 14);
        viewIds.put(R.id.read_more, 15);
        viewIds.put(R.id.like_comment_count_layout, 16);
        viewIds.put(R.id.view, 17);
        viewIds.put(R.id.like_comment_layout, 18);
        viewIds.put(R.id.postShare, 19);
        viewIds.put(R.id.view1, 20);
    }

    /**
     * Read and written only inside synchronized (this). The constructor overwrites the starting -1
     * with 0x2 before the first rebind.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings returns a 21-entry array indexed by slot, which the private constructor casts in
     * the base class's parameter order.
     */
    public FeedVideoPostBinding(s0.b_2 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, viewIds));
    }
    private FeedVideoPostBinding(s0.b_2 bindingComponent, View root, Object[] bindings) {
        // Local field count 0, so nothing is observed and onFieldChange has no slot to react to.
        // The cast order fixes which slot each base field gets; for example, slot 13 is the
        // LinearLayout passed last among the layouts, and slot 1 is the CircleImageView.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.widget.TextView) bindings[8]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[5]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[13]
                , (android.view.View) bindings[17]
                , (android.view.View) bindings[20]
        );
        // Clears the layout tags on the bound views and on the slot 0 RelativeLayout after
        // mapping.
        this.likeCountView.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.pinStateIcon.setTag(null);
        this.pinnedLayout.setTag(null);
        this.commentCountView.setTag(null);

        this.userLikeView.setTag(null);
        this.pinnedIcon.setTag(null);
        this.avatarView.setTag(null);
        this.profileImage.setTag(null);

        this.timeView.setTag(null);

        // Attaches this binding to the root under the library's dataBinding tag, so the view can
        // be mapped back to its binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // 0x2 lies inside mask 0x3, so the first scheduled pass binds every view even with no data
        // set, using null values.
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setData(com.elranex.android.feeds.dataclass.Data data) {
        this.data = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }


    @Override
    public void executeBindings() {
        // Taking and clearing the bits under the lock means a setData arriving during the view
        // writes sets new bits for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataProfilePinnedGoneIsCommentEnableViewVISIBLEViewINVISIBLE = 0;
        int imgpinUnpin = 0;
        java.lang.String totalComments = null;
        java.lang.String ProfilePicture = null;
        java.lang.String like = null;
        java.lang.String user_id = null;
        java.lang.String dataTotalLikes = null;
        java.lang.String create = null;
        java.lang.String name = null;
        java.lang.String totalcomment = null;
        com.elranex.android.feeds.dataclass.Data data = this.data;
        java.lang.String dataMyPinned = null;
        java.lang.String dataIs_comment_enable = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null data leaves every string null, which gives the unpinned icon and an
                // INVISIBLE pinnedLayout below.
                if (data != null) {
                    // read data.total_comments
                    totalComments = data.getTotal_comments();
                    // read data.my_like
                    like = data.getMy_like();
                    // read data.profile_picture
                    ProfilePicture = data.getProfile_picture();
                    // read data.created
                    create = data.getCreated();
                    // read data.user_id
                    user_id = data.getUser_id();
                    // read data.total_likes
                    dataTotalLikes = data.getTotal_likes();
                    // read data.name
                    name = data.getName();
                    // read data.my_pinned
                    dataMyPinned = data.getMy_pinned();
                    // read data.is_comment_enable
                    dataIs_comment_enable = data.is_comment_enable();
                }


                // The label comes from total_comments even when that is null; how a null is joined
                // is left to StringUtils.concat.
                totalcomment = StringUtils.concat(totalComments, " Comment");


                // read data.my_pinned.equals("1")
                boolean dataMyPinnedEquals1 = false;
                // equals runs only on a non-null value. Example: "1" gives R.drawable.pinned,
                // while "0", "" or null give R.drawable.unpinned.
                if (dataMyPinned != null) {
                    // read data.my_pinned.equals("1")
                    dataMyPinnedEquals1 = dataMyPinned.equals("1");
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataMyPinnedEquals1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read data.my_pinned.equals("1") ? @drawable/pinned : @drawable/unpinned
                imgpinUnpin = ((dataMyPinnedEquals1) ? (R.drawable.pinned) : (R.drawable.unpinned));


                // read data.is_comment_enable.equals("1") ? View.VISIBLE : View.INVISIBLE
                boolean dataIs_comment_enableEquals1 = false;
                // Only an exact "1" yields VISIBLE for pinnedLayout. Any other value, null
                // included, yields INVISIBLE, so the view keeps its space.
                if (dataIs_comment_enable != null) {
                    // read data.is_comment_enable.equals("1")
                    dataIs_comment_enableEquals1 = dataIs_comment_enable.equals("1");
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataIs_comment_enableEquals1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read data.is_comment_enable.equals("1") ? View.VISIBLE : View.INVISIBLE
            dataProfilePinnedGoneIsCommentEnableViewVISIBLEViewINVISIBLE = ((dataIs_comment_enableEquals1) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

          // Writes run only for bits in 0x3. Each derived value goes to the base field the
          // constructor filled from its slot, with DataKt and ExtensionFucationKt deciding how a
          // string is shown; for example, pinnedIcon receives user_id through iconVisibility, and
          // avatarView receives the created value through loadImage.
          DataKt.viewlike(this.likeCountView,like);
            this.pinStateIcon.setImageResource(imgpinUnpin);
            this.pinnedLayout.setVisibility(dataProfilePinnedGoneIsCommentEnableViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentCountView, totalcomment);
            ExtensionFucationKt.like(this.userLikeView,dataTotalLikes);
            DataKt.iconVisibility(this.pinnedIcon,user_id);
            DataKt.loadImage(this.avatarView,create);
            DataKt.loadImage(this.profileImage,ProfilePicture);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, name);



        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
