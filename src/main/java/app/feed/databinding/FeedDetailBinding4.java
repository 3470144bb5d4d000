/*
 * Binds the post detail screen from two variables. A PostDataTable fills the text, image, icon and
 * web views, and a FeedDetailViewModel's relatedCourse LiveData feeds the view named commentsList.
 * Setters and LiveData changes raise bits in mDirtyFlags and request a rebind. executeBindings
 * takes a snapshot of those bits, clears them, recomputes only the groups they hit and applies the
 * results. Mask 0xc covers the post views and mask 0xb the list; the constructor's bit 0x8 lies in
 * both, so the first pass fills everything.
 */
package app.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elranex.android.R;

import s0.b_2;
import kotlin.jvm.internal.Intrinsics;

public class FeedDetailBinding4 extends FeedDetailBinding  {

    /**
     * Views with no binding expression are found by id and placed in slots 16 to 56 of the 57-slot
     * array. Slots 0 to 13 hold the bound views and slots 14 and 15 the included layouts.
     */
    public static final SparseIntArray SPARSE_VIEW_IDS;
    static {
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(R.id.feeds_toolbar, 16);
        SPARSE_VIEW_IDS.put(R.id.image_back, 17);
        SPARSE_VIEW_IDS.put(R.id.scroll_nested, 18);
        SPARSE_VIEW_IDS.put(R.id.post_subject, 19);
        SPARSE_VIEW_IDS.put(R.id.view_layout, 20);
        SPARSE_VIEW_IDS.put(R.id.article_layout, 21);
        SPARSE_VIEW_IDS.put(R.id.article_txt_top, 22);
        SPARSE_VIEW_IDS.put(R.id.article_txt, 23);
        SPARSE_VIEW_IDS.put(R.id.read_more, 24);
        SPARSE_VIEW_IDS.put(R.id.image_layout, 25);
        SPARSE_VIEW_IDS.put(R.id.image_constraint_layout, 26);
        SPARSE_VIEW_IDS.put(R.id.image_text, 27);
        SPARSE_VIEW_IDS.put(R.id.image_read_more, 28);
        SPARSE_VIEW_IDS.put(com.naveed.ytextractor.R.id.video_layout, 29);
        SPARSE_VIEW_IDS.put(R.id.audio_constraint_layout, 30);
        SPARSE_VIEW_IDS.put(R.id.play_video, 31);
        SPARSE_VIEW_IDS.put(R.id.video_text, 32);
        SPARSE_VIEW_IDS.put(R.id.video_read_more, 33);
        SPARSE_VIEW_IDS.put(R.id.audio_layout, 34);
        SPARSE_VIEW_IDS.put(R.id.auido_layout, 35);
        SPARSE_VIEW_IDS.put(R.id.play_icon, 36);
        SPARSE_VIEW_IDS.put(R.id.audio_text, 37);
        SPARSE_VIEW_IDS.put(R.id.link_layout, 38);
        SPARSE_VIEW_IDS.put(R.id.constraint_link_image, 39);
        SPARSE_VIEW_IDS.put(R.id.link_txt, 40);
        SPARSE_VIEW_IDS.put(R.id.question_layout, 41);
        SPARSE_VIEW_IDS.put(R.id.recyercler_view, 42);
        SPARSE_VIEW_IDS.put(R.id.quiz_layout, 43);
        SPARSE_VIEW_IDS.put(R.id.img, 44);
        SPARSE_VIEW_IDS.put(R.id.test_name, 45);
        SPARSE_VIEW_IDS.put(R.id.test_info, 46);
        SPARSE_VIEW_IDS.put(R.id.total_question, 47);
        SPARSE_VIEW_IDS.put(R.id.total_min, 48);
        SPARSE_VIEW_IDS.put(R.id.start_quiz, 49);
        SPARSE_VIEW_IDS.put(R.id.like_comment_count_layout, 50);
        SPARSE_VIEW_IDS.put(R.id.post_attempt, 51);
        SPARSE_VIEW_IDS.put(R.id.view, 52);
        SPARSE_VIEW_IDS.put(R.id.like_comment_layout, 53);
        SPARSE_VIEW_IDS.put(R.id.postShare, 54);
        SPARSE_VIEW_IDS.put(R.id.view1, 55);
        SPARSE_VIEW_IDS.put(R.id.realted, 56);
    }

    public FeedDetailBinding4(b_2 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 57, SPARSE_VIEW_IDS));
    }

    private FeedDetailBinding4(b_2 bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base class's parameter order, not slot order, so swapping two
        // slots hands the wrong view to a field. Each cast throws ClassCastException if the view
        // at that slot has a different type.
        super(bindingComponent, root, 1
                , (android.widget.RelativeLayout) bindings[21]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
                , (android.widget.RelativeLayout) bindings[34]
                , (android.widget.TextView) bindings[37]
                , (android.widget.RelativeLayout) bindings[35]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
                , (androidx.appcompat.widget.Toolbar) bindings[16]
                , (android.widget.ImageView) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
                , (android.widget.RelativeLayout) bindings[25]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[27]
                , (android.widget.ImageView) bindings[44]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[11]
                , (android.widget.LinearLayout) bindings[50]
                , (android.widget.LinearLayout) bindings[53]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.RelativeLayout) bindings[38]
                , (android.widget.TextView) bindings[40]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[36]
                , (android.widget.ImageView) bindings[31]
                , (android.widget.TextView) bindings[51]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[54]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[4]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[41]
                , (com.ahmadnemati.clickablewebview.ClickableWebView) bindings[8]
                , (android.widget.RelativeLayout) bindings[43]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[56]
                , (androidx.recyclerview.widget.RecyclerView) bindings[42]
                , (androidx.core.widget.NestedScrollView) bindings[18]
                , (android.widget.Button) bindings[49]
                , (android.widget.LinearLayout) bindings[46]
                , (android.widget.TextView) bindings[45]
                , (android.widget.TextView) bindings[48]
                , (android.widget.TextView) bindings[47]
                , (android.widget.TextView) bindings[2]
                , (android.widget.RelativeLayout) bindings[29]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[32]
                , (android.widget.ImageView) bindings[6]
                , (android.view.View) bindings[52]
                , (android.view.View) bindings[55]
                , (android.widget.RelativeLayout) bindings[20]
        );
        // The constructor clears the tag on each bound view after mapBindings has used it to find
        // the view.
        this.attachmentIcon.setTag(null);
        this.secondaryImage.setTag(null);
        this.badgeIcon.setTag(null);
        this.commentsList.setTag(null);
        this.footerText.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // included layouts are bound but not kept
        if (bindings[14] != null) {
            LottieViewBinding.bind((View) bindings[14]);
        }
        if (bindings[15] != null) {
            EmptyStateBinding.bind((View) bindings[15]);
        }
        this.menuIcon.setTag(null);
        this.postTitleText.setTag(null);
        this.profileImage.setTag(null);
        this.userNameText.setTag(null);
        this.captionText.setTag(null);
        this.detailText.setTag(null);
        this.infoText.setTag(null);
        this.webContent.setTag(null);
        // Tagging the root with this binding lets the binding be looked up again from the root
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // This replaces the all-ones field default with the single first-pass bit 0x8,
                // which is in both 0xb and 0xc.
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local field 0 is the relatedCourse LiveData registered during executeBindings; any other
        // id returns false at once.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.LiveData viewModelRelatedCourse = (androidx.lifecycle.LiveData) object;
        // Only field id 0, a change of the LiveData's value, raises bit 0x1, and the method
        // returns true only in that case.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setViewModel(com.elranex.android.feeds.viewmodel.FeedDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is only in mask 0xb, so a new view model refreshes the list and leaves the
            // post views untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }
    @Override
    public void setPostDataTable(com.elranex.android.table.PostDataTable PostDataTable) {
        this.postDataTable = PostDataTable;
        synchronized(this) {
            // Bit 0x4 is only in mask 0xc, so a new post rebinds the post views and leaves the
            // list untouched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen under one lock, so a bit raised by a setter during
            // this pass survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep their defaults when their group is not dirty. Each one is applied only
        // under the same mask that computed it, so a default value never reaches a view.
        int androidxDatabindingViewDataBindingSafeUnboxViewModelRelatedCourseGetValueViewGONEViewVISIBLE = 0;
        int postDataTableMeta_urlIsNullViewGONEViewVISIBLE = 0;
        int postDataTableIscommentenableEqualsStringOneViewInvisibleViewVISIBLE = 0;
        int postDataTableMy_pinnedEqualsStringOneDrawablePinnedDrawableUnpinned = 0;
        com.elranex.android.feeds.viewmodel.FeedDetailViewModel viewModel = this.viewModel;
        java.lang.String postDataTableMeta_url = null;
        com.elranex.android.table.PostDataTable postDataTable = this.postDataTable;
        java.lang.String postDataTableMy_pinned = null;
        java.lang.String postDataTableThumbnail = null;
        java.lang.String postDataTableName = null;
        java.lang.String postDataTableCreated = null;
        java.lang.String postDataTableProfile_picture = null;
        java.lang.String postDataTableTotal_like = null;
        boolean viewModelRelatedCourseGetValueIsNull = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxPostDataTableMy_pinnedEqualsStringOne1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxPostDataTableMeta_urlIsNotNull = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxPostDataTableMeta_urlIsEmpty = false;
        java.lang.String postDataTableIscommentenable = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxPostDataTableIscommentenableEqualsStringOne1 = false;
        androidx.lifecycle.LiveData<java.util.List<com.elranex.android.feeds.dataclass.NewCourseData>> viewModelRelatedCourse = null;
        java.lang.String postDataTableTotal_comment = null;
        java.util.List<com.elranex.android.feeds.dataclass.NewCourseData> viewModelRelatedCourseGetValue = null;
        java.lang.String postDataTableMy_like = null;
        java.lang.String stringAppendPostDataTableTotal_commentString = null;

        // For example, a LiveData value change sets 0x1. Since 0x1 & 0xb is nonzero, this block
        // runs, while 0x1 & 0xc is zero, so no post view is touched.
        if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.relatedCourse
                    viewModelRelatedCourse = viewModel.getRelatedCourse();
                }
            // This runs on every pass through the block, even with a null view model, so local
            // field 0 tracks whichever LiveData is current. Its later value changes arrive in
            // onFieldChange, and a null argument drops the old registration.
            updateLiveDataRegistration(0, viewModelRelatedCourse);

                // A null view model, a null LiveData and a LiveData holding no value all leave the
                // value null, and a null value hides the list.
                if (viewModelRelatedCourse != null) {
                    // read viewModel.relatedCourse value
                    viewModelRelatedCourseGetValue = viewModelRelatedCourse.getValue();
                }

                // read viewModel.relatedCourse value == null
                viewModelRelatedCourseGetValueIsNull = viewModelRelatedCourseGetValue == null;
            if((dirtyFlags & 0xbL) != 0) {
                if(viewModelRelatedCourseGetValueIsNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                androidxDatabindingViewDataBindingSafeUnboxViewModelRelatedCourseGetValueViewGONEViewVISIBLE = viewModelRelatedCourseGetValueIsNull ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0xcL) != 0) {

                // With a null postDataTable every field stays null, and the views below are bound
                // with those nulls.
                if (postDataTable != null) {
                    // read postDataTable.total_comments
                    postDataTableTotal_comment = postDataTable.getTotal_comments();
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
                    postDataTableTotal_like = postDataTable.getTotal_likes();
                    // read postDataTable.meta_url
                    postDataTableMeta_url = postDataTable.getMeta_url();
                    // read postDataTable.iscommentenable
                    postDataTableIscommentenable = postDataTable.getIscommentenable();
                }
                // read (postDataTable.total_comments) + (" Comment")
                stringAppendPostDataTableTotal_commentString = Intrinsics.stringPlus(postDataTableTotal_comment, " Comment");

                // read postDataTable.meta_url != null
                androidxDatabindingViewDataBindingSafeUnboxPostDataTableMeta_urlIsNotNull = (postDataTableMeta_url) != (null);
            if((dirtyFlags & 0xcL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxPostDataTableMeta_urlIsNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read postDataTable.my_pinned.equals("1")
                androidxDatabindingViewDataBindingSafeUnboxPostDataTableMy_pinnedEqualsStringOne1 = postDataTableMy_pinned != null ? postDataTableMy_pinned.equals("1") : false;
            if((dirtyFlags & 0xcL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxPostDataTableMy_pinnedEqualsStringOne1) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read postDataTable.meta_url.isEmpty()
                androidxDatabindingViewDataBindingSafeUnboxPostDataTableMeta_urlIsEmpty = postDataTableMeta_url != null ? postDataTableMeta_url.isEmpty() : false;
            if((dirtyFlags & 0xcL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxPostDataTableMeta_urlIsEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // read postDataTable.my_pinned.equals("1") ? R.drawable.pinned : R.drawable.unpinned
                postDataTableMy_pinnedEqualsStringOneDrawablePinnedDrawableUnpinned = androidxDatabindingViewDataBindingSafeUnboxPostDataTableMy_pinnedEqualsStringOne1 ? R.drawable.pinned : R.drawable.unpinned;

                // read postDataTable.meta_url.isEmpty() ? View.GONE : View.VISIBLE
                postDataTableMeta_urlIsNullViewGONEViewVISIBLE = androidxDatabindingViewDataBindingSafeUnboxPostDataTableMeta_urlIsEmpty ? View.GONE : View.VISIBLE;

                // read postDataTable.iscommentenable.equals("1")
                androidxDatabindingViewDataBindingSafeUnboxPostDataTableIscommentenableEqualsStringOne1 = postDataTableIscommentenable != null ? postDataTableIscommentenable.equals("1") : false;
            if((dirtyFlags & 0xcL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxPostDataTableIscommentenableEqualsStringOne1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read postDataTable.iscommentenable.equals("1") ? View.VISIBLE : View.INVISIBLE
                postDataTableIscommentenableEqualsStringOneViewInvisibleViewVISIBLE = androidxDatabindingViewDataBindingSafeUnboxPostDataTableIscommentenableEqualsStringOne1 ? View.VISIBLE : View.INVISIBLE;

                // read postDataTable.meta_url != null ? postDataTable.meta_url : ""
                postDataTableMeta_url = androidxDatabindingViewDataBindingSafeUnboxPostDataTableMeta_urlIsNotNull ? postDataTableMeta_url : "";
        }
        // Every post view is updated together whenever bit 0x4 or the first-pass bit is set, even
        // if only one field changed.
        if ((dirtyFlags & 0xcL) != 0) {

            // This adapter receives the whole PostDataTable, which may be null, rather than a
            // single field.
            com.elranex.android.feeds.dataclass.DataKt.imagedetailsfeedPost(this.profileImage, postDataTable);
            com.elranex.android.feeds.dataclass.DataKt.viewlike(this.userNameText, postDataTableMy_like);
            // The thumbnail URL goes to both menuIcon and badgeIcon through the same adapter.
            com.elranex.android.feeds.dataclass.DataKt.imagepost(this.menuIcon, postDataTableThumbnail);
            // The pinned drawable is chosen only when my_pinned is exactly "1"; null, "0" or any
            // other string picks the unpinned one.
            this.attachmentIcon.setImageResource(postDataTableMy_pinnedEqualsStringOneDrawablePinnedDrawableUnpinned);
            // The footer shows only when iscommentenable is "1". Any other value, null included,
            // makes it INVISIBLE, which still takes up layout space, unlike GONE.
            this.footerText.setVisibility(postDataTableIscommentenableEqualsStringOneViewInvisibleViewVISIBLE);
            // Kotlin's stringPlus writes a null count as the text "null": a total_comments of "12"
            // shows "12 Comment", and null shows "null Comment".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionText, stringAppendPostDataTableTotal_commentString);
            com.elranex.android.feeds.ExtensionFucationKt.like(this.detailText, postDataTableTotal_like);
            com.elranex.android.feeds.dataclass.DataKt.loadImage(this.infoText, postDataTableCreated);
            com.elranex.android.feeds.dataclass.DataKt.loadImage(this.secondaryImage, postDataTableProfile_picture);
            // This visibility comes from isEmpty, not from a null check: an empty meta_url hides
            // the web view with GONE, while a null meta_url makes isEmpty false and leaves it
            // VISIBLE.
            this.webContent.setVisibility(postDataTableMeta_urlIsNullViewGONEViewVISIBLE);
            // A null meta_url was replaced by the empty string earlier, so setwebview never gets
            // null from this binding.
            com.elranex.android.feeds.ExtensionFucationKt.setwebview(this.webContent, postDataTableMeta_url);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postTitleText, postDataTableName);
            com.elranex.android.feeds.dataclass.DataKt.imagepost(this.badgeIcon, postDataTableThumbnail);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The list is GONE only when the related course value is null; any non-null list,
            // including an empty one, makes it VISIBLE.
            this.commentsList.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelRelatedCourseGetValueViewGONEViewVISIBLE);
            // courseadapter receives null when the view model, its LiveData or the LiveData's
            // value is missing.
            com.elranex.android.feeds.ExtensionFucationKt.courseadapter(this.commentsList, viewModelRelatedCourseGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.relatedCourse
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): postDataTable
        flag 3 (0x8L): null
        flag 4 (0x10L): postDataTable.iscommentenable.equals("1") is false
        flag 5 (0x20L): postDataTable.iscommentenable.equals("1") is true
        flag 6 (0x40L): postDataTable.meta_url == null
        flag 7 (0x80L): postDataTable.meta_url != null
        flag 8 (0x100L): viewModel.relatedCourse value != null
        flag 9 (0x200L): viewModel.relatedCourse value == null
        flag 10 (0x400L): postDataTable.my_pinned.equals("1") is false
        flag 11 (0x800L): postDataTable.my_pinned.equals("1") is true
        flag 12 (0x1000L): postDataTable.meta_url.isEmpty() is false
        flag 13 (0x2000L): postDataTable.meta_url.isEmpty() is true
    flag mapping end*/

}
