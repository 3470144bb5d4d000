/*
 * Binds one feed post's Data to a fixed view hierarchy and defers view updates through a bit mask
 * of pending work. The constructor looks up all nineteen views once, clears their tags, registers
 * itself on the root view and marks the first full bind as pending. setData stores the model, sets
 * its dirty bit and schedules a rebind. executeBindings then takes and clears the mask under the
 * object lock, reads the model's fields, turns the "1" flags for pin and comments into a drawable
 * and a visibility, and pushes the values into the views through binding adapters.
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

import app.checks.StringUtils;

import com.elranex.android.R;
import com.elranex.android.feeds.ExtensionFucationKt;
import com.elranex.android.feeds.dataclass.Data;
import com.elranex.android.feeds.dataclass.DataKt;

import de.hdodenhof.circleimageview.CircleImageView;

public class FeedItemBinding5 extends PostBinding {
    /**
     * Pending-work bits guarded by this object's lock: 1 means new Data was set and 2 means the
     * initial full bind is still owed. executeBindings does its work when either bit is present,
     * which is what the mask 3 tests.
     */
    public long dirtyFlags;
    /**
     * Maps view ids that carry no binding expression to slots 10 to 18 of the array filled by
     * mapBindings. Slots 0 to 9 hold the root and the views that executeBindings writes to.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(R.id.post_subject, 10);
        viewIdToIndex.put(R.id.article_txt_top, 11);
        viewIdToIndex.put(R.id.article_txt, 12);
        viewIdToIndex.put(R.id.read_more, 13);
        viewIdToIndex.put(R.id.like_comment_count_layout, 14);
        viewIdToIndex.put(R.id.view, 15);
        viewIdToIndex.put(R.id.like_comment_layout, 16);
        viewIdToIndex.put(R.id.postShare, 17);
        viewIdToIndex.put(R.id.view1, 18);
    }

    public FeedItemBinding5(s0.b_2 bindingComponent, @NonNull View view) {
        // Nineteen slots cover indices 0 to 18, which the private constructor reads; mapBindings
        // walks the view tree once to fill them.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, viewIdToIndex));
    }

    private FeedItemBinding5(s0.b_2 bindingComponent, View view, Object[] bindings) {
        // Each slot is cast to the view type the superclass expects. The index order here must
        // match viewIdToIndex and the layout, or a cast fails or a field receives the wrong view.
        super(bindingComponent, view, 0, (TextView) bindings[12], (TextView) bindings[11], (TextView) bindings[8], (LinearLayout) bindings[14], (LinearLayout) bindings[16], (ImageView) bindings[5], (TextView) bindings[9], (TextView) bindings[7], (TextView) bindings[6], (ImageView) bindings[4], (TextView) bindings[17], (TextView) bindings[10], (TextView) bindings[3], (CircleImageView) bindings[1], (TextView) bindings[13], (TextView) bindings[2], (View) bindings[15], (View) bindings[18]);
        this.dirtyFlags = -1;
        // Clears the tags that mapBindings used to locate these views, here and on the root below.
        this.likesCountText.setTag((Object) null);
        ((RelativeLayout) bindings[0]).setTag((Object) null);
        this.pinIcon.setTag((Object) null);
        this.commentsCountText.setTag((Object) null);
        this.likeCountText.setTag((Object) null);
        this.ownerText.setTag((Object) null);
        this.thumbnailImage.setTag((Object) null);
        this.avatarImage.setTag((Object) null);
        this.profileImage.setTag((Object) null);
        this.descriptionText.setTag((Object) null);
        // Registers this binding on the root view under the data binding tag, so the library can
        // find it from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Replaces the -1 with only the initial-bind bit. requestRebind then schedules
            // executeBindings, which sees bit 2 and binds every view even while data is still
            // null.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from the first bind or from setData, means executeBindings
            // still has work to do.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setData(Data data) {
        // The field is written before the bit is set, so the scheduled executeBindings reads the
        // new model.
        this.data = data;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies observers of this binding's property id 2 before the rebind is scheduled.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            // Taking and resetting the mask under the lock means a setData arriving during binding
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Data dataModel = this.data;
        long dataDirty = dirtyFlags2 & 3;
        String profilePicture;
        String created;
        String likeStatusFromAPI;
        String totalLikes;
        String name;
        String commentsText;
        int pinResId;
        int commentVisibility;
        String userId;
        if (dataDirty != 0) {
            String pinStatus;
            String commentEnabled;
            String totalComments;
            // With null data every value stays null, so the views are bound to empty values rather
            // than skipped.
            if (dataModel != null) {
                profilePicture = dataModel.getProfile_picture();
                created = dataModel.getCreated();
                likeStatusFromAPI = dataModel.getMy_like();
                pinStatus = dataModel.getMy_pinned();
                commentEnabled = dataModel.is_comment_enable();
                totalLikes = dataModel.getTotal_likes();
                totalComments = dataModel.getTotal_comments();
                userId = dataModel.getUser_id();
                name = dataModel.getName();
            } else {
                name = null;
                totalComments = null;
                profilePicture = null;
                created = null;
                likeStatusFromAPI = null;
                pinStatus = null;
                commentEnabled = null;
                totalLikes = null;
                userId = null;
            }
            boolean isPinned = false;
            if (pinStatus != null) {
                // Only the exact string "1" counts as pinned; null, "0" or any other text selects
                // the unpinned drawable.
                isPinned = pinStatus.equals("1");
            }
            if (dataDirty != 0) {
                dirtyFlags2 |= isPinned ? 32 : 16;
            }
            // The label comes from StringUtils.concat of the comment total and " Comment"; a null
            // total is passed to concat as it is.
            commentsText = StringUtils.concat(totalComments, " Comment");
            if (isPinned) {
                pinResId = R.drawable.pinned;
            } else {
                pinResId = R.drawable.unpinned;
            }
            boolean isCommentEnabled = false;
            if (commentEnabled != null) {
                isCommentEnabled = commentEnabled.equals("1");
            }
            if ((3 & dirtyFlags2) != 0) {
                dirtyFlags2 |= isCommentEnabled ? 8 : 4;
            }
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so with comments off the count view keeps
            // its space but is hidden. For example, is_comment_enable "1" gives 0, while "0" or
            // null gives 4.
            commentVisibility = isCommentEnabled ? 0 : 4;
        } else {
            // These placeholders never reach the views, because the update block below runs under
            // the same mask test.
            commentVisibility = 0;
            commentsText = null;
            pinResId = 0;
            likeStatusFromAPI = null;
            totalLikes = null;
            userId = null;
            created = null;
            profilePicture = null;
            name = null;
        }
        if ((dirtyFlags2 & 3) != 0) {
            // Each view receives one model value, and the pairing is fixed here; for example,
            // avatarImage loads the created value and ownerText gets the likes total.
            DataKt.viewlike(this.likesCountText, likeStatusFromAPI);
            this.pinIcon.setImageResource(pinResId);
            this.commentsCountText.setVisibility(commentVisibility);
            TextViewBindingAdapter.setText(this.likeCountText, commentsText);
            ExtensionFucationKt.like(this.ownerText, totalLikes);
            DataKt.iconVisibility(this.thumbnailImage, userId);
            DataKt.loadImage(this.avatarImage, created);
            DataKt.loadImage(this.profileImage, profilePicture);
            TextViewBindingAdapter.setText(this.descriptionText, name);
        }
    }
}
