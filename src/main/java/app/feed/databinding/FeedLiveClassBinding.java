/*
 * Binds a live class section: data's live class list feeds the RecyclerView's adapter, and a click
 * on the view-all text reaches the stored FeedAdapter. Setters raise bit 0x1 for the adapter or
 * 0x2 for data and request a rebind. executeBindings takes and clears the bits under the lock,
 * rebinds the list under mask 0x6 and attaches the listener under the first-pass mask 0x4.
 */
package app.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elranex.android.R;

import callback.ClickHandler;

import s0.b_2;

public class FeedLiveClassBinding extends FeedListBinding implements ClickHandler.Listener  {

    /**
     * new_course_txt and view1 have no expressions, so they are found by id and placed in slots 3
     * and 4. Slots 0 to 2 hold the tagged root, the view-all text and the list.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.new_course_txt, 3);
        sViewsWithIds.put(R.id.view1, 4);
    }
    public final android.view.View.OnClickListener mCallback1;

    public FeedLiveClassBinding(b_2 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewsWithIds));
    }

    private FeedLiveClassBinding(b_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[4]
                , (android.widget.TextView) bindings[1]
        );
        this.liveClassList.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.viewAllText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        mCallback1 = new ClickHandler(this, 1);
        synchronized(this) {
                // Only the first-pass bit stays set, so the first pass fills the list from a null
                // data and attaches the listener.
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
    public void setAdapter(com.elranex.android.feeds.adapters.FeedAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x1 is outside both masks 0x6 and 0x4, so a new adapter changes no view; the
            // click handler reads mAdapter at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }
    @Override
    public void setData(com.elranex.android.feeds.dataclass.Data Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 hits mask 0x6, so a new data rebinds the list without attaching the listener
            // again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.elranex.android.home.liveclasses.Datum> dataGetLiveclass = null;
        com.elranex.android.feeds.dataclass.Data data = mData;

        // With null data the adapter helper receives a null list.
        if ((dirtyFlags & 0x6L) != 0) {

                if (data != null) {
                    // read data.getLiveclass()
                    dataGetLiveclass = data.getLiveclass();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.elranex.android.feeds.dataclass.DataKt.setliveclassadapter(this.liveClassList, dataGetLiveclass);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.viewAllText.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // adapter != null
        boolean adapterJavaLangObjectNull = false;
        // adapter
        com.elranex.android.feeds.adapters.FeedAdapter adapter = mAdapter;

        // A click before setAdapter, or after the adapter is set to null, does nothing.
        adapterJavaLangObjectNull = (adapter) != (null);
        if (adapterJavaLangObjectNull) {

            adapter.viewAllclass(callbackArg_0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/

}
