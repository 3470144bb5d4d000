/*
 * Binds the post detail screen: a post record fills the header, counters, pin icon, comment
 * visibility and web content, and the view model's related-course LiveData fills a course list and
 * shows or hides it. mapBindings collects 57 view slots, the constructor hands them to the base
 * class, and an initial 0x8 flag forces a full first bind. Setters and LiveData callbacks only set
 * dirty bits under the object lock and request a rebind. executeBindings snapshots and clears
 * those bits, computes values for each dirty group and writes only the views in those groups.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ahmadnemati.clickablewebview.ClickableWebView;
import com.elranex.android.R;
import app.checks.StringUtils;
import com.elranex.android.feeds.ExtensionFucationKt;
import com.elranex.android.feeds.dataclass.DataKt;
import com.elranex.android.feeds.dataclass.NewCourseData;
import com.elranex.android.feeds.viewmodel.FeedDetailViewModel;
import com.elranex.android.table.PostDataTable;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FeedDetailBinding3 extends FeedDetailBinding {
  /**
   * Maps layout view ids to slots 16 to 56 of the bindings array. Slots 0 to 15 hold the root, the
   * bound views and the two included layouts, which are found by tag rather than by id.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.feeds_toolbar, 16);
    sViewsWithIds.put(R.id.image_back, 17);
    sViewsWithIds.put(R.id.scroll_nested, 18);
    sViewsWithIds.put(R.id.post_subject, 19);
    sViewsWithIds.put(R.id.view_layout, 20);
    sViewsWithIds.put(R.id.article_layout, 21);
    sViewsWithIds.put(R.id.article_txt_top, 22);
    sViewsWithIds.put(R.id.article_txt, 23);
    sViewsWithIds.put(R.id.read_more, 24);
    sViewsWithIds.put(R.id.image_layout, 25);
    sViewsWithIds.put(R.id.image_constraint_layout, 26);
    sViewsWithIds.put(R.id.image_text, 27);
    sViewsWithIds.put(R.id.image_read_more, 28);
    sViewsWithIds.put(com.naveed.ytextractor.R.id.video_layout, 29);
    sViewsWithIds.put(R.id.audio_constraint_layout, 30);
    sViewsWithIds.put(R.id.play_video, 31);
    sViewsWithIds.put(R.id.video_text, 32);
    sViewsWithIds.put(R.id.video_read_more, 33);
    sViewsWithIds.put(R.id.audio_layout, 34);
    sViewsWithIds.put(R.id.auido_layout, 35);
    sViewsWithIds.put(R.id.play_icon, 36);
    sViewsWithIds.put(R.id.audio_text, 37);
    sViewsWithIds.put(R.id.link_layout, 38);
    sViewsWithIds.put(R.id.constraint_link_image, 39);
    sViewsWithIds.put(R.id.link_txt, 40);
    sViewsWithIds.put(R.id.question_layout, 41);
    sViewsWithIds.put(R.id.recyercler_view, 42);
    sViewsWithIds.put(R.id.quiz_layout, 43);
    sViewsWithIds.put(R.id.img, 44);
    sViewsWithIds.put(R.id.test_name, 45);
    sViewsWithIds.put(R.id.test_info, 46);
    sViewsWithIds.put(R.id.total_question, 47);
    sViewsWithIds.put(R.id.total_min, 48);
    sViewsWithIds.put(R.id.start_quiz, 49);
    sViewsWithIds.put(R.id.like_comment_count_layout, 50);
    sViewsWithIds.put(R.id.post_attempt, 51);
    sViewsWithIds.put(R.id.view, 52);
    sViewsWithIds.put(R.id.like_comment_layout, 53);
    sViewsWithIds.put(R.id.postShare, 54);
    sViewsWithIds.put(R.id.view1, 55);
    sViewsWithIds.put(R.id.realted, 56);
  }

  /**
   * Bits: 0x1 related-course LiveData changed, 0x2 view model set, 0x4 post set, 0x8 first full
   * bind. The field is always accessed under this object's lock.
   */
  public long mDirtyFlags = -1L;

  public FeedDetailBinding3(s0.b_2 bindingComponent, @NonNull View root) {
    // 57 is the slot count: one more than the highest index, 56, used in the table and the
    // constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 57, sViewsWithIds));
  }

  private FeedDetailBinding3(s0.b_2 bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves observer slot 0 for the related-course LiveData.
    super(bindingComponent, root, 1, (RelativeLayout) bindings[21],
            (TextView) bindings[23],
            (TextView) bindings[22],
            (ConstraintLayout) bindings[30],
            (RelativeLayout) bindings[34],
            (TextView) bindings[37],
            (RelativeLayout) bindings[35],
            (ConstraintLayout) bindings[39],
            (Toolbar) bindings[16],
            (ImageView) bindings[17],
            (ConstraintLayout) bindings[26],
            (RelativeLayout) bindings[25],
            (TextView) bindings[28],
            (TextView) bindings[27],
            (ImageView) bindings[44],
            (ImageView) bindings[5],
            (TextView) bindings[11],
            (LinearLayout) bindings[50],
            (LinearLayout) bindings[53],
            (ImageView) bindings[7],
            (RelativeLayout) bindings[38],
            (TextView) bindings[40],
            (RecyclerView) bindings[13],
            (ImageView) bindings[3],
            (ImageView) bindings[36],
            (ImageView) bindings[31],
            (TextView) bindings[51],
            (TextView) bindings[12],
            (TextView) bindings[10],
            (TextView) bindings[9],
            (TextView) bindings[54],
            (TextView) bindings[19],
            (TextView) bindings[4],
            (CircleImageView) bindings[1],
            (RelativeLayout) bindings[41],
            (ClickableWebView) bindings[8],
            (RelativeLayout) bindings[43],
            (TextView) bindings[24],
            (TextView) bindings[56],
            (RecyclerView) bindings[42],
            (NestedScrollView) bindings[18],
            (Button) bindings[49],
            (LinearLayout) bindings[46],
            (TextView) bindings[45],
            (TextView) bindings[48],
            (TextView) bindings[47],
            (TextView) bindings[2],
            (RelativeLayout) bindings[29],
            (TextView) bindings[33],
            (TextView) bindings[32],
            (ImageView) bindings[6],
            (View) bindings[52],
            (View) bindings[55],
            (RelativeLayout) bindings[20]);
    this.attachmentIcon.setTag(null);
    this.postTitleText.setTag(null);
    this.badgeIcon.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    // bind the included layouts
    if (bindings[14] != null) {
        EmptyStateBinding.bind((View) bindings[14]);
    }
    if (bindings[15] != null) {
        LottieViewBinding.bind((View) bindings[15]);
    }
    this.commentsList.setTag(null);
    this.imageViewTr.setTag(null);
    this.userNameText.setTag(null);
    this.captionText.setTag(null);
    this.detailText.setTag(null);
    this.infoText.setTag(null);
    this.profileImage.setTag(null);
    this.webContent.setTag(null);
    this.menuIcon.setTag(null);
    this.secondaryImage.setTag(null);
    // Lets the library find this binding again from the root view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
          // Overwrites the -1 initializer so the first pass runs both the post group and the
          // related-course group, because 0x8 is in both masks, 0xc and 0xb.
          mDirtyFlags = 0x8L;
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

    private boolean privateOnChangeViewModelRelatedCourseLiveData(LiveData<List<NewCourseData>> ViewModelRelatedCourseLiveData, int fieldId) {
        // Only a change reported with field id 0 marks the list dirty. Any other id returns false
        // and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the related-course LiveData registered in executeBindings. No other
                // slot is registered, so any other id reports no change.
                return privateOnChangeViewModelRelatedCourseLiveData((LiveData<List<NewCourseData>>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setPostDataTable(PostDataTable postDataTable) {
        // Stores the post and marks bit 0x4, so the next pass recomputes every post-derived view
        // but not the course list.
        this.postDataTable = postDataTable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Listeners are notified of property id 10 at once, while the views update only when the
        // scheduled rebind runs.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setViewModel(FeedDetailViewModel viewModel) {
        // Marks 0x2, which falls in mask 0xb: a new view model re-registers the LiveData observer
        // and rebinds the course list.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Executes the data bindings
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared together under the lock. A setter that runs during this
            // pass therefore sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        FeedDetailViewModel viewModel = this.viewModel;
        // Both inputs are read once into locals, so a setter racing with this pass affects only
        // the next pass.
        PostDataTable postDataTable = this.postDataTable;
        // viewModel.relatedCourse.getValue()
        List<NewCourseData> viewModelRelatedCourseGetValue = null;
        boolean viewModelRelatedCourseGetValueJavaLangObjectNull = false;
        int viewModelRelatedCourseGetValueJavaLangObjectNullViewGONEViewVISIBLE = 0;
        java.lang.String postDataTableTotal_comments = null;
        java.lang.String postDataTableMy_like = null;
        java.lang.String postDataTableThumbnail = null;
        java.lang.String postDataTableName = null;
        java.lang.String postDataTableCreated = null;
        java.lang.String postDataTableProfile_picture = null;
        java.lang.String postDataTableMy_pinned = null;
        java.lang.String postDataTableTotal_likes = null;
        java.lang.String postDataTableMeta_url = null;
        java.lang.String postDataTableIscommentenable = null;
        java.lang.String stringTotalCommentCommentJavaLangO = null;
        boolean postDataTableMeta_urlJavaLangObjectNull = false;
        boolean postDataTableMy_pinnedEquals1 = false;
        boolean postDataTableMeta_urlIsEmpty = false;
        boolean postDataTableIscommentenableEquals1 = false;
        int postDataTableMy_pinnedEquals1PinnedUnpinned = 0;
        int postDataTableMeta_urlIsEmptyViewGONEViewVISIBLE = 0;
        int postDataTableIscommentenableEquals1ViewVISIBLEViewINVISIBLE = 0;

        // 0xb = 0x1 | 0x2 | 0x8: the list changed, the view model was replaced, or this is the
        // first pass.
        if ((dirtyFlags & 0xbL) != 0) {

                // read viewModel.relatedCourse
                LiveData<List<NewCourseData>> viewModelRelatedCourse = null;
                // A null view model leaves the LiveData null, which both clears the observer slot
                // and hides the list.
                if (viewModel != null) {
                    // read viewModel.relatedCourse
                    viewModelRelatedCourse = viewModel.getRelatedCourse();
                }

                // Moves observer slot 0 to the current LiveData, or drops it when the view model
                // or its LiveData is null. LiveData updates arrive only while a lifecycle owner is
                // set on the binding.
                updateLiveDataRegistration(0, viewModelRelatedCourse);


                // getValue() is read directly, so the list reflects whatever the LiveData holds
                // during this pass, and is null if no value has been set yet.
                if (viewModelRelatedCourse != null) {
                    // read viewModel.relatedCourse.getValue()
                    viewModelRelatedCourseGetValue = viewModelRelatedCourse.getValue();
                }


                // read viewModel.relatedCourse.getValue() == null
                viewModelRelatedCourseGetValueJavaLangObjectNull = (viewModelRelatedCourseGetValue) == (null);
            // The bits 0x100 and 0x200 only record, in the local copy, which side of the null test
            // was taken.
            if((dirtyFlags & 0xbL) != 0) {
                if(viewModelRelatedCourseGetValueJavaLangObjectNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // read viewModel.relatedCourse.getValue() == null ? View.GONE : View.VISIBLE
            viewModelRelatedCourseGetValueJavaLangObjectNullViewGONEViewVISIBLE = viewModelRelatedCourseGetValueJavaLangObjectNull ? View.GONE : View.VISIBLE;
        }
        // 0xc = 0x4 | 0x8: the post was replaced or this is the first pass. With a null post every
        // field stays null, and each test below takes its false branch.
        if ((dirtyFlags & 0xcL) != 0) {


            if (postDataTable != null) {
                // read postDataTable.total_comments
                postDataTableTotal_comments = postDataTable.getTotal_comments();
                // read postDataTable.my_like
                postDataTableMy_like = postDataTable.getMy_like();
                // read postDataTable.thumbnail
                postDataTableThumbnail = postDataTable.getThumbnail();
                // read postDataTable.name
                postDataTableName = postDataTable.getName();
                // read postDataTable.created
                postDataTableCreated = postDataTable.getCreated();
                // read postDataTable.profile_picture
                postDataTableProfile_picture = postDataTable.getProfile_picture();
                // read postDataTable.my_pinned
                postDataTableMy_pinned = postDataTable.getMy_pinned();
                // read postDataTable.total_likes
                postDataTableTotal_likes = postDataTable.getTotal_likes();
                // read postDataTable.meta_url
                postDataTableMeta_url = postDataTable.getMeta_url();
                // read postDataTable.iscommentenable
                postDataTableIscommentenable = postDataTable.getIscommentenable();
            }


            // read StringUtils.concat(postDataTable.total_comments, " Comment")
            stringTotalCommentCommentJavaLangO = StringUtils.concat(postDataTableTotal_comments, " Comment");
            // read postDataTable.meta_url != null
            postDataTableMeta_urlJavaLangObjectNull = (postDataTableMeta_url) != (null);
            // The bits 0x10 to 0x2000 set below only mark, in the local copy, which side of each
            // test was chosen. The views are written from the computed values, not from these
            // bits.
            if((dirtyFlags & 0xcL) != 0) {
                if(postDataTableMeta_urlJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // read postDataTable.my_pinned.equals("1")
            postDataTableMy_pinnedEquals1 = postDataTableMy_pinned != null ? postDataTableMy_pinned.equals("1") : false;
            // equals("1") is checked null-safely, so a null my_pinned picks the unpinned drawable,
            // just as "0" or any other value does.
            if((dirtyFlags & 0xcL) != 0) {
                if(postDataTableMy_pinnedEquals1) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // read postDataTable.meta_url.isEmpty()
            postDataTableMeta_urlIsEmpty = postDataTableMeta_url != null ? postDataTableMeta_url.isEmpty() : false;
            // A null meta_url counts as not empty here, so only "" hides the web view. A null URL
            // keeps the web view VISIBLE and is turned into "" further down.
            if((dirtyFlags & 0xcL) != 0) {
                if(postDataTableMeta_urlIsEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            postDataTableIscommentenable = postDataTableIscommentenable == null ? null : postDataTableIscommentenable;
            // read postDataTable.my_pinned.equals("1") ? @drawable/pinned : @drawable/unpinned
            postDataTableMy_pinnedEquals1PinnedUnpinned = postDataTableMy_pinnedEquals1 ? R.drawable.pinned : R.drawable.unpinned;
            // read postDataTable.meta_url.isEmpty() ? View.GONE : View.VISIBLE
            postDataTableMeta_urlIsEmptyViewGONEViewVISIBLE = postDataTableMeta_urlIsEmpty ? View.GONE : View.VISIBLE;
            // read postDataTable.iscommentenable.equals("1")
            postDataTableIscommentenableEquals1 = postDataTableIscommentenable != null ? postDataTableIscommentenable.equals("1") : false;
            // Comments flag: "1" makes the view VISIBLE. Null or any other value gives INVISIBLE,
            // which hides the view but keeps its layout space.
            if((dirtyFlags & 0xcL) != 0) {
                if(postDataTableIscommentenableEquals1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read postDataTable.iscommentenable.equals("1") ? View.VISIBLE : View.INVISIBLE
            postDataTableIscommentenableEquals1ViewVISIBLEViewINVISIBLE = postDataTableIscommentenableEquals1 ? View.VISIBLE : View.INVISIBLE;
        }
        // read postDataTable.meta_url != null ? postDataTable.meta_url : ""
        if ((dirtyFlags & 0xcL) != 0) {
            // Only when the post group ran: a null meta_url becomes "", so setwebview below never
            // receives null.
            if (!postDataTableMeta_urlJavaLangObjectNull) {
                postDataTableMeta_url = "";
            }
        } else {
            // Outside the post group this value is not used, because the block that passes it on
            // runs under the same 0xc mask.
            postDataTableMeta_url = null;
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Writes all post-derived views in one block. With a null post each adapter receives
            // null, and the caption is still built from a null count.
            DataKt.imagedetailsfeedPost(this.attachmentIcon, postDataTable);
            DataKt.viewlike(this.postTitleText, postDataTableMy_like);
            DataKt.imagepost(this.badgeIcon, postDataTableThumbnail);
            // Pin state: R.drawable.pinned for "1", otherwise R.drawable.unpinned.
            this.imageViewTr.setImageResource(postDataTableMy_pinnedEquals1PinnedUnpinned);
            this.userNameText.setVisibility(postDataTableIscommentenableEquals1ViewVISIBLEViewINVISIBLE);
            TextViewBindingAdapter.setText(this.captionText, stringTotalCommentCommentJavaLangO);
            ExtensionFucationKt.like(this.detailText, postDataTableTotal_likes);
            DataKt.loadImage(this.infoText, postDataTableCreated);
            DataKt.loadImage(this.profileImage, postDataTableProfile_picture);
            // Visibility is applied before the URL, so an empty meta_url hides the view before
            // setwebview receives "".
            this.webContent.setVisibility(postDataTableMeta_urlIsEmptyViewGONEViewVISIBLE);
            ExtensionFucationKt.setwebview(this.webContent, postDataTableMeta_url);
            TextViewBindingAdapter.setText(this.menuIcon, postDataTableName);
            DataKt.imagepost(this.secondaryImage, postDataTableThumbnail);
        }
        // Visibility is set before the adapter call. A null list value gives GONE and null is
        // still passed to courseadapter; an empty but non-null list gives VISIBLE.
        if ((dirtyFlags & 0xbL) != 0) {

            this.commentsList.setVisibility(viewModelRelatedCourseGetValueJavaLangObjectNullViewGONEViewVISIBLE);
            ExtensionFucationKt.courseadapter(this.commentsList, viewModelRelatedCourseGetValue);
        }
    }
}
