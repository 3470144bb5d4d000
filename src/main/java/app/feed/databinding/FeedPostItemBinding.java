/*
 * Binds one feed post row from a Data record: like state, thumbnail, pin icon, comment visibility,
 * comment count caption, like count, a user_id-driven icon, created value, profile picture and
 * name. setData stores the record, marks bit 0x1 under the object lock and requests a rebind. When
 * the data or the first bind is pending, executeBindings snapshots and clears the bits, reads
 * every field once and writes every bound view. No observable fields are registered, so changes
 * inside a Data record that is already set show only after setData is called again.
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
import app.checks.StringUtils;
import com.elranex.android.feeds.ExtensionFucationKt;
import com.elranex.android.feeds.dataclass.Data;
import com.elranex.android.feeds.dataclass.DataKt;

import de.hdodenhof.circleimageview.CircleImageView;

public class FeedPostItemBinding extends FeedItemBinding {
  /**
   * Maps view ids to slots 11 to 17. Slots 0 to 10 are the root and the bound views, which are
   * found by tag.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.post_subject, 11);
    sViewsWithIds.put(R.id.link_txt, 12);
    sViewsWithIds.put(R.id.like_comment_count_layout, 13);
    sViewsWithIds.put(R.id.view, 14);
    sViewsWithIds.put(R.id.like_comment_layout, 15);
    sViewsWithIds.put(R.id.postShare, 16);
    sViewsWithIds.put(R.id.view1, 17);
  }

  /**
   * Bits: 0x1 data set, 0x2 first full bind. The field is accessed under this object's lock.
   */
  public long mDirtyFlags = -1L;

  public FeedPostItemBinding(s0.b_2 bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sViewsWithIds));
  }

  private FeedPostItemBinding(s0.b_2 bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing is observed, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0, (TextView) bindings[9],
            (LinearLayout) bindings[13],
            (LinearLayout) bindings[15],
            (RoundedImageView) bindings[6],
            (TextView) bindings[12],
            (ImageView) bindings[4],
            (TextView) bindings[10],
            (TextView) bindings[8],
            (TextView) bindings[7],
            (ImageView) bindings[3],
            (TextView) bindings[16],
            (TextView) bindings[11],
            (TextView) bindings[5],
            (CircleImageView) bindings[1],
            (TextView) bindings[2],
            (View) bindings[14],
            (View) bindings[17]);
    this.titleView.setTag(null);
    this.thumbnailView.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    this.pinnedIcon.setTag(null);
    this.contentLayout.setTag(null);
    this.commentView.setTag(null);
    this.likeView.setTag(null);
    this.playIcon.setTag(null);
    this.avatarView.setTag(null);
    this.profileImage.setTag(null);
    this.timeView.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
          // Overwrites the -1 initializer so the first pass binds every view, even when no data
          // has been set.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setData(Data data) {
        // Only the reference is stored; later changes to fields inside the same Data object are
        // not observed.
        this.data = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Executes the data bindings
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a setData during this pass sets new bits and
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataComment_enable = null;
        java.lang.String dataProfile_picture = null;
        java.lang.String dataCreated = null;
        Data data = this.data;
        java.lang.String dataTotal_likes = null;
        java.lang.String stringTotalCommentCommentJavaLangO = null;
        java.lang.String dataTotal_comments = null;
        java.lang.String dataUser_id = null;
        java.lang.String dataName = null;
        java.lang.String dataMy_pinned = null;
        int dataMy_pinnedEquals1PinnedUnpinned = 0;
        java.lang.String dataThumbnail = null;
        boolean dataMy_pinnedEquals1 = false;
        boolean dataComment_enableEquals1 = false;
        int dataComment_enableEquals1ViewVISIBLEViewINVISIBLE = 0;
        java.lang.String dataMy_like = null;

        // 0x3 = data set or first pass. With null data every field stays null, so the pin icon is
        // unpinned, contentLayout is INVISIBLE, and the adapters receive null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (data != null) {
                // read data.my_like
                dataMy_like = data.getMy_like();
                // read data.comment_enable
                dataComment_enable = data.is_comment_enable();
                // read data.profile_picture
                dataProfile_picture = data.getProfile_picture();
                // read data.created
                dataCreated = data.getCreated();
                // read data.total_likes
                dataTotal_likes = data.getTotal_likes();
                // read data.total_comments
                dataTotal_comments = data.getTotal_comments();
                // read data.user_id
                dataUser_id = data.getUser_id();
                // read data.name
                dataName = data.getName();
                // read data.my_pinned
                dataMy_pinned = data.getMy_pinned();
                // read data.thumbnail
                dataThumbnail = data.getThumbnail();
            }


            // Worked values: my_pinned "1" picks pinned, while "0" or null picks unpinned.
            // comment_enable "1" makes contentLayout VISIBLE; anything else gives INVISIBLE, which
            // keeps its space.
            dataComment_enable = dataComment_enable == null ? null : dataComment_enable;
            // read StringUtils.concat(data.total_comments, " Comment")
            stringTotalCommentCommentJavaLangO = StringUtils.concat(dataTotal_comments, " Comment");
            // read data.my_pinned.equals("1")
            dataMy_pinnedEquals1 = dataMy_pinned != null ? dataMy_pinned.equals("1") : false;
            // The bits 0x4 to 0x20 only record, in the local copy, which side of each test was
            // taken. The views are written from the computed values.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataMy_pinnedEquals1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read data.comment_enable.equals("1")
            dataComment_enableEquals1 = dataComment_enable != null ? dataComment_enable.equals("1") : false;
            if((dirtyFlags & 0x3L) != 0) {
                if(dataComment_enableEquals1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        // read data.my_pinned.equals("1") ? @drawable/pinned : @drawable/unpinned
        dataMy_pinnedEquals1PinnedUnpinned = dataMy_pinnedEquals1 ? R.drawable.pinned : R.drawable.unpinned;
        // read data.comment_enable.equals("1") ? View.VISIBLE : View.INVISIBLE
        dataComment_enableEquals1ViewVISIBLEViewINVISIBLE = dataComment_enableEquals1 ? View.VISIBLE : View.INVISIBLE;
        }
        // All views are rewritten together, so one setData refreshes the whole row. comment_enable
        // is read through is_comment_enable, and user_id drives playIcon through iconVisibility.
        if ((dirtyFlags & 0x3L) != 0) {

            DataKt.viewlike(this.titleView, dataMy_like);
            DataKt.loadImage(this.thumbnailView, dataThumbnail);
            this.pinnedIcon.setImageResource(dataMy_pinnedEquals1PinnedUnpinned);
            this.contentLayout.setVisibility(dataComment_enableEquals1ViewVISIBLEViewINVISIBLE);
            // The caption is built from total_comments and the literal " Comment", even when the
            // count is null.
            TextViewBindingAdapter.setText(this.commentView, stringTotalCommentCommentJavaLangO);
            ExtensionFucationKt.like(this.likeView, dataTotal_likes);
            DataKt.iconVisibility(this.playIcon, dataUser_id);
            DataKt.loadImage(this.avatarView, dataCreated);
            DataKt.loadImage(this.profileImage, dataProfile_picture);
            TextViewBindingAdapter.setText(this.timeView, dataName);
        }
    }
}
