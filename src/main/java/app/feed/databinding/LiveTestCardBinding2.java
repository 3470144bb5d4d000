/*
 * Binds a live-test card. setData stores an item whose live-test list fills the card's
 * RecyclerView, and setFeedAdapter stores the adapter that handles clicks on the title. Both
 * setters set a dirty bit under the object's lock (0x2 for data, 0x1 for the adapter) and request
 * a rebind. The constructor sets 0x4, so the first executeBindings both fills the list and
 * attaches the click listener. A title click goes through a ClickHandler to
 * _internalCallbackOnClick, which forwards it to the current adapter.
 */
package app.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import com.elranex.android.R;
import com.elranex.android.feeds.adapters.FeedAdapter;
import com.elranex.android.feeds.dataclass.Data;
import com.elranex.android.feeds.dataclass.DataKt;
import com.elranex.android.home.livetest.LiveTestData;

import java.util.List;

    public class LiveTestCardBinding2 extends app.feed.databinding.LiveTestCardBindingBase implements ClickHandler.Listener {

        /**
         * Views with a plain id only, in slots 3 and 4; slot 0 is the root and slots 1 and 2 are
         * the bound title and list.
         */
        public static final SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new android.util.SparseIntArray();
            sViewsWithIds.put(R.id.new_course_txt, 3);
            sViewsWithIds.put(R.id.view1, 4);
        }
        public long mDirtyFlags = -1L;
        /**
         * One listener with source id 1, created once in the constructor, so the title keeps the
         * same listener object.
         */
        public final android.view.View.OnClickListener mClickListener;

        public LiveTestCardBinding2(
                s0.b_2 bindingComponent, @NonNull View root) {
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewsWithIds));
        }
        private LiveTestCardBinding2(s0.b_2 bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
                    , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                    , (android.widget.TextView) bindings[3]
                    , (android.view.View) bindings[4]
                    , (android.widget.TextView) bindings[1]
            );
            this.recyclerView.setTag(null);
            ((android.widget.RelativeLayout) bindings[0]).setTag(null);
            this.titleText.setTag(null);
            root.setTag(androidx.databinding.library.R.id.dataBinding, this);
            mClickListener = new ClickHandler(this, 1);
            synchronized(this) {
                // First-pass bit; it is part of the 0x6 data mask and is the only bit that
                // attaches the click listener.
                mDirtyFlags = 0x4L;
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
        public void setFeedAdapter(FeedAdapter feedAdapter) {
            // Bit 0x1 is in neither mask of executeBindings; the adapter is read when a click
            // arrives, so a new adapter takes effect without any view update.
            this.mFeedAdapter = feedAdapter;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
        }
        @Override
        public void setData(Data data) {
            this.mData = data;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
        }

        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        public void executeBindings() {
            long dirtyFlags;
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            Data data = mData;
            List<LiveTestData> dataLivetest = null;
            // Nonzero for new data (0x2) or on the first pass (0x4).
            long dataDirty = 0x6L & dirtyFlags;

            // With null data, a null list is still passed on to setlivetestadapter; the call is
            // not skipped.
            if (dataDirty != 0 && data != null) {
                dataLivetest = data.getLivetest();
            }
            if (dataDirty != 0) {
                DataKt.setlivetestadapter(this.recyclerView, dataLivetest);
            }
            // Set once on the first pass; later rebinds leave the listener in place.
            if ((dirtyFlags & 0x4L) != 0) {
                this.titleText.setOnClickListener(mClickListener);
            }
        }

        @Override
        public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // Reads the field at click time; if no adapter has been set, the click is dropped.
            FeedAdapter feedAdapter = mFeedAdapter;
            boolean feedAdapterNotNull = (feedAdapter) != (null);
            if (feedAdapterNotNull) {
                feedAdapter.viewAllTest(callbackArg_0);
            }
        }
}
