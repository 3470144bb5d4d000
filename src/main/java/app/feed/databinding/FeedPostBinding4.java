/*
 * Binds one feed post to its views. Setters for the Data item and for two option-list adapters
 * store the value, set a dirty bit and request a rebind. executeBindings later reads the bits and
 * updates only the views whose inputs changed. The setters own bits 0x1 (data), 0x2 (web options
 * adapter) and 0x4 (options adapter); the constructor sets 0x8 once so the first pass binds
 * everything. Every method shown reads or changes mDirtyFlags under this object's lock.
 */
package app.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.checks.StringUtils;
import com.elranex.android.R;
import com.elranex.android.feeds.ExtensionFucationKt;
import com.elranex.android.feeds.adapters.OptionAdapter;
import com.elranex.android.feeds.adapters.OptionWebAdapter;
import com.elranex.android.feeds.dataclass.Data;
import com.elranex.android.feeds.dataclass.DataKt;
import com.elranex.android.feeds.dataclass.Json;

    public class FeedPostBinding4 extends app.feed.databinding.PostDetailBinding  {

        /**
         * Views that have an Android id but no binding expression, mapped to slots 14 to 21; slot
         * 0 is the root and slots 1 to 13 hold the views that carry binding expressions.
         */
        public static final SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new android.util.SparseIntArray();
            sViewsWithIds.put(R.id.post_subject, 14);
            sViewsWithIds.put(R.id.questionLayout, 15);
            sViewsWithIds.put(R.id.constraint, 16);
            sViewsWithIds.put(R.id.like_comment_count_layout, 17);
            sViewsWithIds.put(R.id.view, 18);
            sViewsWithIds.put(R.id.like_comment_layout, 19);
            sViewsWithIds.put(R.id.postShare, 20);
            sViewsWithIds.put(R.id.view1, 21);
        }
        /**
         * Starts with every bit set; the constructor narrows it to 0x8 before the first rebind
         * request.
         */
        public long mDirtyFlags = -1L;

        public FeedPostBinding4(
                s0.b_2 bindingComponent, @NonNull View root) {
            // mapBindings walks the root's view tree and fills a 22-element array, one slot per
            // tagged or listed view.
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sViewsWithIds));
        }
        private FeedPostBinding4(s0.b_2 bindingComponent, View root, Object[] bindings) {
            // The casts hand the views to the base class in its own parameter order, so each cast
            // index must match the slot mapBindings gave that view.
            super(bindingComponent, root, 0
                    , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                    , (android.widget.TextView) bindings[12]
                    , (android.widget.LinearLayout) bindings[17]
                    , (android.widget.LinearLayout) bindings[19]
                    , (android.widget.ImageView) bindings[3]
                    , (android.widget.TextView) bindings[9]
                    , (android.widget.TextView) bindings[13]
                    , (android.widget.TextView) bindings[11]
                    , (android.widget.TextView) bindings[10]
                    , (android.widget.TextView) bindings[20]
                    , (android.widget.TextView) bindings[14]
                    , (android.widget.TextView) bindings[4]
                    , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
                    , (android.widget.RelativeLayout) bindings[15]
                    , (com.elranex.android.feeds.activity.MyWebView) bindings[5]
                    , (android.widget.TextView) bindings[6]
                    , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                    , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                    , (android.widget.TextView) bindings[2]
                    , (android.view.View) bindings[18]
                    , (android.view.View) bindings[21]
            );
            // Removes the layout tags that mapBindings used to find these views, leaving each
            // view's tag free.
            this.titleText.setTag(null);
            ((android.widget.RelativeLayout) bindings[0]).setTag(null);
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
            // Lets the binding be found later from the root view through the data-binding tag id.
            root.setTag(androidx.databinding.library.R.id.dataBinding, this);
            synchronized(this) {
                // 0x8 alone drives the first pass: every mask in executeBindings (0x9, 0xa, 0xc)
                // includes it, so all views are bound once even if no setter is ever called.
                mDirtyFlags = 0x8L;
            }
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            // True while any setter bit or the initial 0x8 bit has not yet been consumed by
            // executeBindings.
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void setOptionAdapter(OptionAdapter optionAdapter) {
            // The field is stored before the bit is set, so a pass triggered by the rebind sees
            // the new adapter; 21 is the property id reported to listeners.
            this.mOptionAdapter = optionAdapter;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(21);
            super.requestRebind();
        }
        @Override
        public void setOptionWebAdapter(OptionWebAdapter optionWebAdapter) {
            this.mOptionWebAdapter = optionWebAdapter;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(22);
            super.requestRebind();
        }
        @Override
        public void setData(Data data) {
            this.mData = data;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(24);
            super.requestRebind();
        }

        /**
         * The base class was given a local field count of 0, so there are no observed fields and
         * this never marks the binding dirty.
         */
        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        public void executeBindings() {
            long dirtyFlags;
            // Copies the bits and clears them in one locked step; a setter that runs during the
            // pass then sets a bit for the next pass instead of having it lost.
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            Data data = mData;
            OptionWebAdapter optionWebAdapter = mOptionWebAdapter;
            OptionAdapter optionAdapter = mOptionAdapter;
            // Nonzero when the data changed (0x1) or on the first pass (0x8).
            long dataDirty = dirtyFlags & 0x9L;
            String dataCreated;
            String dataName;
            String dataTotalLikes;
            String commentCountText;
            String dataTotalAttempt;
            int metaUrlVisibility;
            int pinnedIcon;
            int commentVisibility;
            String dataMyLike;
            String dataProfilePicture;

            if (dataDirty != 0) {
                String dataTotalComments;
                String dataMetaUrl;
                String dataIsCommentEnable;
                Json dataJson;
                String dataMyPinned;
                // A null item leaves every value null, and each flag check below then takes its
                // false branch.
                if (data != null) {
                    dataCreated = data.getCreated();
                    dataName = data.getName();
                    dataTotalComments = data.getTotal_comments();
                    dataMetaUrl = data.getMeta_url();
                    dataIsCommentEnable = data.is_comment_enable();
                    dataJson = data.getJson();
                    dataMyPinned = data.getMy_pinned();
                    dataMyLike = data.getMy_like();
                    dataProfilePicture = data.getProfile_picture();
                    dataTotalLikes = data.getTotal_likes();
                } else {
                    dataTotalLikes = null;
                    dataMyPinned = null;
                    dataCreated = null;
                    dataName = null;
                    dataTotalComments = null;
                    dataMetaUrl = null;
                    dataIsCommentEnable = null;
                    dataJson = null;
                    dataMyLike = null;
                    dataProfilePicture = null;
                }

                // For example, a total_comments of "12" gives "12 Comment".
                commentCountText = StringUtils.concat(dataTotalComments, " Comment");

                // read data.meta_url.isEmpty()
                boolean dataMetaUrlEmpty;
                // A null meta_url is not treated as empty, so it keeps webView and userName
                // visible.
                if (dataMetaUrl != null) {
                    dataMetaUrlEmpty = dataMetaUrl.isEmpty();
                } else {
                    dataMetaUrlEmpty = false;
                }
                if (dataDirty != 0) {
                    dirtyFlags |= dataMetaUrlEmpty ? 0x200L : 0x100L;
                }

                dataTotalAttempt = dataJson != null ? dataJson.getTotal_attempt() : null;

                // read data.my_pinned.equals("1")
                boolean myPinnedEquals;
                if (dataMyPinned != null) {
                    // Only the exact string "1" counts as pinned; null or any other value picks
                    // the unpinned drawable.
                    myPinnedEquals = dataMyPinned.equals("1");
                } else {
                    myPinnedEquals = false;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= myPinnedEquals ? 0x20L : 0x10L;
                }

                // read data.meta_url.isEmpty() ? View.GONE : View.VISIBLE
                metaUrlVisibility = dataMetaUrlEmpty ? View.GONE : View.VISIBLE;

                // read data.my_pinned.equals("1") ? R.drawable.pinned : R.drawable.unpinned
                pinnedIcon = myPinnedEquals ? R.drawable.pinned : R.drawable.unpinned;

                // read data.is_comment_enable.equals("1")
                boolean commentsEquals;
                if (dataIsCommentEnable != null) {
                    // Only "1" shows the view; null or any other value makes it INVISIBLE, which
                    // unlike GONE still keeps its space in the layout.
                    commentsEquals = dataIsCommentEnable.equals("1");
                } else {
                    commentsEquals = false;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= commentsEquals ? 0x80L : 0x40L;
                }

                // read data.is_comment_enable.equals("1") ? View.VISIBLE : View.INVISIBLE
                commentVisibility = commentsEquals ? View.VISIBLE : View.INVISIBLE;
            } else {
                // These defaults never reach a view, because the view updates below run under the
                // same 0x9 test.
                commentVisibility = 0;
                dataTotalAttempt = null;
                metaUrlVisibility = 0;
                commentCountText = null;
                pinnedIcon = 0;
                dataMyLike = null;
                dataTotalLikes = null;
                dataCreated = null;
                dataProfilePicture = null;
                dataName = null;
            }
            // 0xa is the web adapter bit 0x2 plus the initial bit 0x8; 0xc on the next line pairs
            // the options adapter bit 0x4 with 0x8.
            long optionWebAdapterDirty = 0xaL & dirtyFlags;
            long optionAdapterDirty = dirtyFlags & 0xcL;
            // Each view gets the value on its own line whatever its name: the comment count text
            // goes to likeText, the like total to commentText, the created value to dateText, and
            // metaUrlVisibility drives both webView and userName.
            if ((dirtyFlags & 0x9L) != 0) {
                com.elranex.android.feeds.dataclass.DataKt.viewlike(this.titleText, dataMyLike);
                this.iconView.setImageResource(pinnedIcon);
                com.elranex.android.feeds.ExtensionFucationKt.attempts(this.subjectText, dataTotalAttempt);
                this.imageText.setVisibility(commentVisibility);
                TextViewBindingAdapter.setText(this.likeText, commentCountText);
                com.elranex.android.feeds.ExtensionFucationKt.like(this.commentText, dataTotalLikes);
                com.elranex.android.feeds.dataclass.DataKt.loadImage(this.dateText, dataCreated);
                com.elranex.android.feeds.dataclass.DataKt.loadImage(this.userImage, dataProfilePicture);
                this.webView.setVisibility(metaUrlVisibility);
                this.userName.setVisibility(metaUrlVisibility);
                TextViewBindingAdapter.setText(this.footerText, dataName);
            }
            // Adapters are rebound apart from the data, so swapping an adapter leaves the post's
            // other views untouched.
            if (optionAdapterDirty != 0) {
                DataKt.setAdapter(this.optionList, optionAdapter);
            }
            if (optionWebAdapterDirty != 0) {
                DataKt.setAdapter(this.optionWebList, optionWebAdapter);
            }
        }
}
