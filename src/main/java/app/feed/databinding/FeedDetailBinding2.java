/*
 * Binds one post's detail screen. The constructor maps the inflated layout into 57 view slots,
 * hands them to the FeedDetailBinding base, and marks everything dirty so the first pass fills
 * every bound view. setPostDataTable and setViewModel store their input, set a dirty bit and
 * request a rebind, and a change to the view model's relatedCourse LiveData arrives through
 * onFieldChange and sets its own bit. executeBindings takes and clears the bits under the object
 * lock and rereads only the groups that are dirty: the post fields, or the related-course list. It
 * then pushes the results into the views, mostly through DataKt and ExtensionFucationKt helpers.
 * The bits are 0x1 for relatedCourse, 0x2 for viewModel, 0x4 for postDataTable and 0x8 for the
 * initial full pass.
 */
package app.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.checks.StringUtils;


import com.ahmadnemati.clickablewebview.ClickableWebView;
import com.elranex.android.R;
import com.elranex.android.feeds.ExtensionFucationKt;
import com.elranex.android.feeds.dataclass.DataKt;
import com.elranex.android.feeds.dataclass.NewCourseData;
import com.elranex.android.feeds.viewmodel.FeedDetailViewModel;
import com.elranex.android.table.PostDataTable;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FeedDetailBinding2 extends FeedDetailBinding {
    /**
     * Maps layout view ids to binding slots 16 to 56, for views that are found by id. Slots 0 to
     * 15 are not in this table and are filled by mapBindings from the layout itself. Each slot
     * index is what the private constructor reads to pick a view, so changing a number here means
     * changing the matching cast below.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.feeds_toolbar, 16);
        viewIds.put(R.id.image_back, 17);
        viewIds.put(R.id.scroll_nested, 18);
        viewIds.put(R.id.post_subject, 19);
        viewIds.put(R.id.view_layout, 20);
        viewIds.put(R.id.article_layout, 21);
        viewIds.put(R.id.article_txt_top, 22);
        viewIds.put(R.id.article_txt, 23);
        viewIds.put(R.id.read_more, 24);
        viewIds.put(R.id.image_layout, 25);
        viewIds.put(R.id.image_constraint_layout, 26);
        viewIds.put(R.id.image_text, 27);
        viewIds.put(R.id.image_read_more, 28);
        // This id comes from the ytextractor library's R class rather than the app's. It lands in
        // slot 29, which the constructor passes on as a RelativeLayout.
        viewIds.put(com.naveed.ytextractor.R.id.video_layout, 29);
        viewIds.put(R.id.audio_constraint_layout, 30);
        viewIds.put(R.id.play_video, 31);
        viewIds.put(R.id.video_text, 32);
        viewIds.put(R.id.video_read_more, 33);
        viewIds.put(R.id.audio_layout, 34);
        viewIds.put(R.id.auido_layout, 35);
        viewIds.put(R.id.play_icon, 36);
        viewIds.put(R.id.audio_text, 37);
        viewIds.put(R.id.link_layout, 38);
        viewIds.put(R.id.constraint_link_image, 39);
        viewIds.put(R.id.link_txt, 40);
        viewIds.put(R.id.question_layout, 41);
        viewIds.put(R.id.recyercler_view, 42);
        viewIds.put(R.id.quiz_layout, 43);
        viewIds.put(R.id.img, 44);
        viewIds.put(R.id.test_name, 45);
        viewIds.put(R.id.test_info, 46);
        viewIds.put(R.id.total_question, 47);
        viewIds.put(R.id.total_min, 48);
        viewIds.put(R.id.start_quiz, 49);
        viewIds.put(R.id.like_comment_count_layout, 50);
        viewIds.put(R.id.post_attempt, 51);
        viewIds.put(R.id.view, 52);
        viewIds.put(R.id.like_comment_layout, 53);
        viewIds.put(R.id.postShare, 54);
        viewIds.put(R.id.view1, 55);
        viewIds.put(R.id.realted, 56);
    }

    /**
     * Pending-change bit set shared by the setters, onFieldChange and executeBindings, and it is
     * only read or written inside synchronized (this). It starts at -1, but the constructor
     * replaces it with 0x8 before the first rebind.
     */
    public long mDirtyFlags = -1L;

    /**
     * Public entry point. mapBindings walks the root and returns a 57-entry array indexed by slot,
     * using viewIds for the id-matched views, and the private constructor then casts each entry.
     */
    public FeedDetailBinding2(s0.b_2 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 57, viewIds));
    }

    private FeedDetailBinding2(s0.b_2 bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves one observed-field slot, which the relatedCourse LiveData
        // uses at index 0. The casts must keep the base constructor's parameter order, so each
        // slot number decides which view each base field receives; for example, slot 1 is passed
        // as the CircleImageView and slot 8 as the ClickableWebView.
        super(bindingComponent, root, 1
                , (RelativeLayout) bindings[21]
                , (TextView) bindings[23]
                , (TextView) bindings[22]
                , (ConstraintLayout) bindings[30]
                , (RelativeLayout) bindings[34]
                , (TextView) bindings[37]
                , (RelativeLayout) bindings[35]
                , (ConstraintLayout) bindings[39]
                , (Toolbar) bindings[16]
                , (ImageView) bindings[17]
                , (ConstraintLayout) bindings[26]
                , (RelativeLayout) bindings[25]
                , (TextView) bindings[28]
                , (TextView) bindings[27]
                , (ImageView) bindings[44]
                , (ImageView) bindings[5]
                , (TextView) bindings[11]
                , (LinearLayout) bindings[50]
                , (LinearLayout) bindings[53]
                , (ImageView) bindings[7]
                , (RelativeLayout) bindings[38]
                , (TextView) bindings[40]
                , (RecyclerView) bindings[13]
                , (ImageView) bindings[3]
                , (ImageView) bindings[36]
                , (ImageView) bindings[31]
                , (TextView) bindings[51]
                , (TextView) bindings[12]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[54]
                , (TextView) bindings[19]
                , (TextView) bindings[4]
                , (CircleImageView) bindings[1]
                , (RelativeLayout) bindings[41]
                , (ClickableWebView) bindings[8]
                , (RelativeLayout) bindings[43]
                , (TextView) bindings[24]
                , (TextView) bindings[56]
                , (RecyclerView) bindings[42]
                , (NestedScrollView) bindings[18]
                , (Button) bindings[49]
                , (LinearLayout) bindings[46]
                , (TextView) bindings[45]
                , (TextView) bindings[48]
                , (TextView) bindings[47]
                , (TextView) bindings[2]
                , (RelativeLayout) bindings[29]
                , (TextView) bindings[33]
                , (TextView) bindings[32]
                , (ImageView) bindings[6]
                , (View) bindings[52]
                , (View) bindings[55]
                , (RelativeLayout) bindings[20]
        );
        // Clears the layout-time tags on the bound views and on the RelativeLayout in slot 0 now
        // that the slots have been mapped.
        this.profileImage.setTag(null);
        this.postTitleText.setTag(null);
        this.menuIcon.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Slots 14 and 15 are bound with their own binding classes only when they are present in
        // the array. The null checks keep a layout without them from failing here.
        if (bindings[14] != null) {
            EmptyStateBinding.bind((android.view.View) bindings[14]);
        }
        if (bindings[15] != null) {
            LottieViewBinding.bind((android.view.View) bindings[15]);
        }
        this.commentsList.setTag(null);
        this.attachmentIcon.setTag(null);
        this.userNameText.setTag(null);
        this.captionText.setTag(null);
        this.detailText.setTag(null);
        this.infoText.setTag(null);
        this.secondaryImage.setTag(null);
        this.webContent.setTag(null);
        this.footerText.setTag(null);
        this.badgeIcon.setTag(null);
        // Storing this binding on the root under the library's dataBinding tag lets the library
        // find the existing binding for this view instead of creating another.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // 0x8 is the initial-pass bit and sits inside both masks used in executeBindings (0xb and
        // 0xc). Because of that, the first pass fills every bound view even before any setter
        // runs.
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings. Setters called before it runs only add bits, which that pass
        // then picks up.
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
    public void setPostDataTable(PostDataTable postDataTable) {
        this.postDataTable = postDataTable;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setViewModel(FeedDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelRelatedCourse((LiveData<List<NewCourseData>>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, the LiveData's own value change, sets bit 0x1. Since 0x1 is in mask 0xb, the
     * list and its visibility are rebound on the next pass.
     */
    private boolean onChangeViewModelRelatedCourse(LiveData<List<NewCourseData>> ViewModelRelatedCourse, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copy and clear under the lock. Changes that arrive while views are being updated set
        // fresh bits in mDirtyFlags and lead to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataProfilePinnedGoneIsCommentEnableViewVISIBLEViewINVISIBLE = 0;
        java.lang.String like = null;
        java.lang.String ulike = null;
        java.lang.String name = null;
        java.lang.String ProfilePicture = null;
        java.lang.String create = null;
        java.lang.String dataMetaUrlOrEmpty = null;
        java.lang.String dataMyPinned = null;
        java.lang.String totalComments = null;
        java.lang.String thumnail = null;
        java.lang.String dataIs_comment_enable = null;
        int imgpinUnpin = 0;
        boolean dataMetaUrlIsEmpty = false;
        java.lang.String countComment = null;
        boolean viewModelRelatedCourseLiveDataNull = false;
        int viewModelRelatedCourseLiveDataGoneViewGoneViewVISIBLE = 0;
        FeedDetailViewModel viewModel = this.viewModel;
        boolean dataMetaUrlNotNull = false;
        androidx.lifecycle.LiveData<java.util.List<com.elranex.android.feeds.dataclass.NewCourseData>> viewModelRelatedCourse = null;
        int dataMetaUrlVISIBLEMetaUrlGone = 0;
        java.util.List<com.elranex.android.feeds.dataclass.NewCourseData> viewModelRelatedCourseLiveDataNull_com_elranex_android_feeds_dataclass_NewCourseDataList = null;
        PostDataTable postDataTable = this.postDataTable;
        java.lang.String dataMetaUrl = null;

        // 0xb covers relatedCourse (0x1), viewModel (0x2) and the initial pass (0x8). Example:
        // after setViewModel alone, dirtyFlags is 0x2; 0x2 & 0xb = 0x2, so this block runs, while
        // 0x2 & 0xc = 0 skips the post block.
        if ((dirtyFlags & 0xbL) != 0) {


            if (viewModel != null) {
                // read viewModel.relatedCourse
                viewModelRelatedCourse = viewModel.getRelatedCourse();
            }
            // Runs even when viewModel is null, in which case slot 0 holds no LiveData. With a
            // view model, the current relatedCourse becomes the source of later changes through
            // onFieldChange.
            updateLiveDataRegistration(0, viewModelRelatedCourse);


            if (viewModelRelatedCourse != null) {
                // read viewModel.relatedCourse.getValue()
                viewModelRelatedCourseLiveDataNull_com_elranex_android_feeds_dataclass_NewCourseDataList = viewModelRelatedCourse.getValue();
            }


            // read viewModel.relatedCourse.getValue() == null
            viewModelRelatedCourseLiveDataNull = (viewModelRelatedCourseLiveDataNull_com_elranex_android_feeds_dataclass_NewCourseDataList) == (null);
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModelRelatedCourseLiveDataNull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }


            // read viewModel.relatedCourse.getValue() == null ? View.GONE : View.VISIBLE
            viewModelRelatedCourseLiveDataGoneViewGoneViewVISIBLE = ((viewModelRelatedCourseLiveDataNull) ? (View.GONE) : (View.VISIBLE));
        }
        // 0xc covers postDataTable (0x4) and the initial pass (0x8). When postDataTable is null,
        // every string below stays null and the derived values fall to their defaults.
        if ((dirtyFlags & 0xcL) != 0) {


            if (postDataTable != null) {
                // read postDataTable.total_comments
                totalComments = postDataTable.getTotal_comments();
                // read postDataTable.my_like
                like = postDataTable.getMy_like();
                // read postDataTable.meta_url
                dataMetaUrl = postDataTable.getMeta_url();
                // read postDataTable.thumbnail
                thumnail = postDataTable.getThumbnail();
                // read postDataTable.name
                name = postDataTable.getName();
                // read postDataTable.created
                create = postDataTable.getCreated();
                // read postDataTable.profile_picture
                ProfilePicture = postDataTable.getProfile_picture();
                // read postDataTable.my_pinned
                dataMyPinned = postDataTable.getMy_pinned();
                // read postDataTable.total_likes
                ulike = postDataTable.getTotal_likes();
                // read postDataTable.iscommentenable
                dataIs_comment_enable = postDataTable.getIscommentenable();
            }


            // The comment label is built from total_comments even when that is null; how a null is
            // joined is up to StringUtils.concat.
            countComment = StringUtils.concat(totalComments, " Comment");


            // read metaUrl != null
            dataMetaUrlNotNull = (dataMetaUrl) != (null);
            if ((dirtyFlags & 0xcL) != 0) {
                if (dataMetaUrlNotNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }


            // read data.my_pinned.equals("1")
            boolean dataMyPinnedEquals1 = false;
            // my_pinned is compared with equals only when it is non-null, so a missing value
            // counts as not pinned. Example: "1" selects R.drawable.pinned, while "0", "" or null
            // select R.drawable.unpinned.
            if (dataMyPinned != null) {
                // read data.my_pinned.equals("1")
                dataMyPinnedEquals1 = dataMyPinned.equals("1");
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (dataMyPinnedEquals1) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }


            // read data.my_pinned.equals("1") ? @drawable/pinned : @drawable/unpinned
            imgpinUnpin = ((dataMyPinnedEquals1) ? (R.drawable.pinned) : (R.drawable.unpinned));


            // A null meta_url leaves isEmpty false, so webContent stays VISIBLE and receives the
            // empty string below. Only a non-null empty meta_url hides it with View.GONE. Example:
            // "" gives GONE, null gives VISIBLE with "", and any other text gives VISIBLE with
            // that text.
            if (dataMetaUrl != null) {
                // read metaUrl.isEmpty()
                dataMetaUrlIsEmpty = dataMetaUrl.isEmpty();
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (dataMetaUrlIsEmpty) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }


            // read metaUrl.isEmpty() ? View.GONE : View.VISIBLE
            dataMetaUrlVISIBLEMetaUrlGone = ((dataMetaUrlIsEmpty) ? (View.GONE) : (View.VISIBLE));


            // read metaUrl != null ? metaUrl : ""
            dataMetaUrlOrEmpty = ((dataMetaUrlNotNull) ? (dataMetaUrl) : (""));


            // read data.is_comment_enable.equals("1")
            boolean dataIs_comment_enableEquals1 = false;
            // Only an exact "1" makes userNameText VISIBLE. Anything else, null included, gives
            // INVISIBLE rather than GONE, so the view keeps its space in the layout.
            if (dataIs_comment_enable != null) {
                // read data.is_comment_enable.equals("1")
                dataIs_comment_enableEquals1 = dataIs_comment_enable.equals("1");
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (dataIs_comment_enableEquals1) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read data.is_comment_enable.equals("1") ? View.VISIBLE : View.INVISIBLE
            dataProfilePinnedGoneIsCommentEnableViewVISIBLEViewINVISIBLE = ((dataIs_comment_enableEquals1) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // Post views are written only when 0x4 or 0x8 was dirty. profileImage receives the
            // whole post row rather than a single field, and the DataKt and ExtensionFucationKt
            // helpers decide how each value is shown.
            DataKt.imagedetailsfeedPost(this.profileImage, postDataTable);
            DataKt.viewlike(this.postTitleText, like);
            DataKt.imagepost(this.menuIcon, thumnail);
            this.attachmentIcon.setImageResource(imgpinUnpin);
            this.userNameText.setVisibility(dataProfilePinnedGoneIsCommentEnableViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionText, countComment);
            ExtensionFucationKt.like(this.detailText, ulike);
            DataKt.loadImage(this.infoText, create);
            DataKt.loadImage(this.secondaryImage, ProfilePicture);
            // Visibility is set before the URL is handed to setwebview. Both use values derived
            // from the same meta_url read.
            this.webContent.setVisibility(dataMetaUrlVISIBLEMetaUrlGone);
            ExtensionFucationKt.setwebview(this.webContent, dataMetaUrlOrEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, name);
            DataKt.imagepost(this.badgeIcon, thumnail);



        }
        // Runs for 0x1, 0x2 or 0x8, so commentsList receives the related-course list (possibly
        // null) and its visibility together, after the post views.
        if ((dirtyFlags & 0xbL) != 0) {

            this.commentsList.setVisibility(viewModelRelatedCourseLiveDataGoneViewGoneViewVISIBLE);
            ExtensionFucationKt.courseadapter(this.commentsList, viewModelRelatedCourseLiveDataNull_com_elranex_android_feeds_dataclass_NewCourseDataList);


        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.relatedCourse
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): postDataTable
        flag 3 (0x8L): null
    flag mapping end*/

}
