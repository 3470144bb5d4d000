/*
 * Binds a feed post Data and two option adapters onto a post layout through dirty bits kept in
 * mDirtyFlags. The setters store the value, set a bit under the object lock and request a rebind.
 * executeBindings takes and clears the bits, computes display values from the post, and writes
 * only the view groups whose mask matches. The bits are 0x1 for the post, 0x2 for the web option
 * adapter, 0x4 for the option adapter and 0x8 for the first pass.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.checks.StringUtils;

import com.elranex.android.R;
import com.elranex.android.feeds.ExtensionFucationKt;
import com.elranex.android.feeds.activity.MyWebView;
import com.elranex.android.feeds.adapters.OptionAdapter;
import com.elranex.android.feeds.adapters.OptionWebAdapter;
import com.elranex.android.feeds.dataclass.Data;
import com.elranex.android.feeds.dataclass.DataKt;
import com.elranex.android.feeds.dataclass.Json;

import de.hdodenhof.circleimageview.CircleImageView;

public class FeedPostBindingImpl2 extends PostDetailBinding {

    /**
     * Ids for views with nothing bound to them, placed at slots 14 to 21 of the mapped array so
     * the superclass constructor still gets references to them.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.post_subject, 14);
        viewIdMap.put(R.id.questionLayout, 15);
        viewIdMap.put(R.id.constraint, 16);
        viewIdMap.put(R.id.like_comment_count_layout, 17);
        viewIdMap.put(R.id.view, 18);
        viewIdMap.put(R.id.like_comment_layout, 19);
        viewIdMap.put(R.id.postShare, 20);
        viewIdMap.put(R.id.view1, 21);
    }

    public FeedPostBindingImpl2(s0.b_2 bindingComponent, @NonNull View root) {
        // The size 22 spans every index read below, from 0 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, viewIdMap));
    }

    private FeedPostBindingImpl2(s0.b_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[16],
                (TextView) bindings[12],
                (LinearLayout) bindings[17],
                (LinearLayout) bindings[19],
                (ImageView) bindings[3],
                (TextView) bindings[9],
                (TextView) bindings[13],
                (TextView) bindings[11],
                (TextView) bindings[10],
                (TextView) bindings[20],
                (TextView) bindings[14],
                (TextView) bindings[4],
                (CircleImageView) bindings[1],
                (RelativeLayout) bindings[15],
                (MyWebView) bindings[5],
                (TextView) bindings[6],
                (RecyclerView) bindings[7],
                (RecyclerView) bindings[8],
                (TextView) bindings[2],
                (View) bindings[18],
                (View) bindings[21]
        );
        // Each bound view, and the root in slot 0, has the tag that mapBindings used to locate it
        // removed.
        this.titleText.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.iconView.setTag(null);
        this.subjectText.setTag(null);
        this.imageText.setTag(null);
        this.likeText.setTag(null);
        this.commentText.setTag(null);
        this.dateText.setTag(null);
        this.userImage.setTag(null);
        this.webView.setTag(null);
        this.userName.setTag(null);
        this.optionList.setTag(null);
        this.optionWebList.setTag(null);
        this.footerText.setTag(null);
        // Stores this binding on the root under the library's dataBinding key so it can be looked
        // up from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // The first-pass bit 0x8 appears in the masks 0x9, 0xc and 0xa, so every view group is
            // written once even before any setter is called.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including 0x8 before the first executeBindings; the read
        // uses the setters' lock.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the superclass got a local field count of 0,
        // so this reports no change.
        return false;
    }

    @Override
    public void setOptionAdapter(OptionAdapter OptionAdapter) {
        // This bit reaches only the option list binding, via mask 0xc.
        this.mOptionAdapter = OptionAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }
    @Override
    public void setOptionWebAdapter(OptionWebAdapter OptionWebAdapter) {
        // This bit reaches only the web option list binding, via mask 0xa.
        this.mOptionWebAdapter = OptionWebAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }
    @Override
    public void setData(Data Data) {
        // Mask 0x9 makes a new post rewrite all post-derived views but neither adapter binding.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and zeroing in one locked block means a setter that runs mid-pass leaves its
            // bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep the pass working from one snapshot even if a setter runs concurrently.
        Data dataData = mData;
        OptionWebAdapter optionWebAdapter = this.mOptionWebAdapter;
        OptionAdapter optionAdapter = this.mOptionAdapter;

        String dataCreated = null;
        String dataName = null;
        String dataTotalComments = null;
        String dataMetaUrl = null;
        String dataIsCommentEnable = null;
        Json dataJson = null;
        String dataMyPinned = null;
        String dataMyLike = null;
        String dataProfilePicture = null;
        String dataTotalLikes = null;
        String dataTotalComments2StringAppendDataTotalComments2 = null;
        String dataJsonTotalAttempt = null;
        boolean dataMetaUrlIsEmpty1 = false;
        boolean dataMyPinned1Equals1 = false;
        boolean dataIsCommentEnable2 = false;
        int dataMetaUrlIsEmpty = 0;
        int dataMyPinned1IconPinnedIconUnpinned = 0;
        int isCommentEnable1PadImageTextVISIBLEAndPreferences = 0;

        // When the post is null no getter runs and the fallbacks apply: meta_url null means
        // VISIBLE, my_pinned null means unpinned, and is_comment_enable null means INVISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {
                if (dataData != null) {
                    // read data.created
                    dataCreated = dataData.getCreated();
                    // read data.name
                    dataName = dataData.getName();
                    // read data.total_comments
                    dataTotalComments = dataData.getTotal_comments();
                    // read data.meta_url
                    dataMetaUrl = dataData.getMeta_url();
                    // read data.is_comment_enable
                    dataIsCommentEnable = dataData.is_comment_enable();
                    // read data.json
                    dataJson = dataData.getJson();
                    // read data.my_pinned
                    dataMyPinned = dataData.getMy_pinned();
                    // read data.my_like
                    dataMyLike = dataData.getMy_like();
                    // read data.profile_picture
                    dataProfilePicture = dataData.getProfile_picture();
                    // read data.total_likes
                    dataTotalLikes = dataData.getTotal_likes();
                }

                // read StringUtils.concat(data.total_comments, " Comment")
                dataTotalComments2StringAppendDataTotalComments2 = StringUtils.concat(dataTotalComments, " Comment");
                // read data.meta_url.isEmpty()
                if (dataMetaUrl != null) {
                    // The web view and user name are hidden only for an empty, non-null meta_url.
                    // For example, "" leads to GONE, while null or "abc" leads to VISIBLE.
                    dataMetaUrlIsEmpty1 = dataMetaUrl.isEmpty();
                } else {
                    dataMetaUrlIsEmpty1 = false;
                }
            if ((dirtyFlags & 0x9L) != 0) {
                if(dataMetaUrlIsEmpty1) {
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x100L;
                }
            }
                if (dataIsCommentEnable == null) {
                    dataIsCommentEnable = null;
                }

                // read data.json.getTotal_attempt()
                dataJsonTotalAttempt = dataJson != null ? dataJson.getTotal_attempt() : null;

                // read data.my_pinned.equals("1")
                if (dataMyPinned != null) {
                    // Only the exact string "1" picks R.drawable.pinned; "1 ", "true" or null pick
                    // R.drawable.unpinned.
                    dataMyPinned1Equals1 = dataMyPinned.equals("1");
                } else {
                    dataMyPinned1Equals1 = false;
                }
            if ((dirtyFlags & 0x9L) != 0) {
                if(dataMyPinned1Equals1) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }

            // read data.meta_url.isEmpty() ? View.GONE : View.VISIBLE
            dataMetaUrlIsEmpty = ((dataMetaUrlIsEmpty1) ? (View.GONE) : (View.VISIBLE));
            // read data.my_pinned.equals("1") ? R.drawable.pinned : R.drawable.unpinned
            dataMyPinned1IconPinnedIconUnpinned = ((dataMyPinned1Equals1) ? (R.drawable.pinned) : (R.drawable.unpinned));

            // read data.is_comment_enable.equals("1")
            if (dataIsCommentEnable != null) {
                // Anything but exactly "1" sets imageText to INVISIBLE, so the view still takes up
                // its layout space, as it would not with GONE.
                dataIsCommentEnable2 = dataIsCommentEnable.equals("1");
            } else {
                dataIsCommentEnable2 = false;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if(dataIsCommentEnable2) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }
            // read data.is_comment_enable.equals("1") ? View.VISIBLE : View.INVISIBLE
            isCommentEnable1PadImageTextVISIBLEAndPreferences = ((dataIsCommentEnable2) ? (View.VISIBLE) : (View.INVISIBLE));
        }

        // Mask 0x9 writes all post-derived views at once, so a change to one post value rewrites
        // every one of them.
        if ((dirtyFlags & 0x9L) != 0) {
            DataKt.viewlike(this.titleText, dataMyLike);
            this.iconView.setImageResource(dataMyPinned1IconPinnedIconUnpinned);
            ExtensionFucationKt.attempts(this.subjectText, dataJsonTotalAttempt);
            this.imageText.setVisibility(isCommentEnable1PadImageTextVISIBLEAndPreferences);
            TextViewBindingAdapter.setText(this.likeText, dataTotalComments2StringAppendDataTotalComments2);
            ExtensionFucationKt.like(this.commentText, dataTotalLikes);
            DataKt.loadImage(this.dateText, dataCreated);
            DataKt.loadImage(this.userImage, dataProfilePicture);
            // Both views get the same computed visibility, so within a pass they appear or
            // disappear together.
            this.webView.setVisibility(dataMetaUrlIsEmpty);
            this.userName.setVisibility(dataMetaUrlIsEmpty);
            TextViewBindingAdapter.setText(this.footerText, dataName);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Triggered by a new option adapter or the first pass; a null adapter is handed to
            // DataKt.setAdapter unchanged.
            DataKt.setAdapter(this.optionList, optionAdapter);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Triggered by a new web option adapter or the first pass, without regard to the post
            // bits.
            DataKt.setAdapter(this.optionWebList, optionWebAdapter);
        }
    }
}
