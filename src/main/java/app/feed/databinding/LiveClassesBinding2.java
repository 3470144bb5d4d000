/*
 * Binds a live-classes section: a RecyclerView fed from the Data item's live class list and a
 * view-all text whose click is forwarded to the FeedAdapter. Three dirty bits are used: 0x1
 * adapter, 0x2 data, 0x4 first pass from the constructor. executeBindings rebuilds the list on 0x2
 * or 0x4 and attaches the click listener only on 0x4, while the adapter bit triggers no view work
 * because the click handler reads mAdapter at click time.
 */
package app.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.elranex.android.R;
import com.elranex.android.feeds.adapters.FeedAdapter;
import com.elranex.android.feeds.dataclass.Data;
import com.elranex.android.home.liveclasses.Datum;

import java.util.List;

import callback.ClickHandler;

public class LiveClassesBinding2 extends FeedListBinding implements ClickHandler.Listener {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.new_course_txt, 3);
        sViewsWithIds.put(R.id.view1, 4);
    }

    /**
     * Built once in the constructor with this binding as listener and source id 1;
     * _internalCallbackOnClick does not consult the id.
     */
    public final View.OnClickListener mCallback2;

    public LiveClassesBinding2(
            s0.b_2 bindingComponent,
            @androidx.annotation.NonNull View root) {
        // 5 slots: 0 to 2 come from binding tags, 3 and 4 from the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewsWithIds));
    }

    private LiveClassesBinding2(s0.b_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2], (android.widget.TextView) bindings[3], (android.view.View) bindings[4], (android.widget.TextView) bindings[1]
                );
        this.liveClassList.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.viewAllText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback2 = new ClickHandler(this, 1);
        synchronized (this) {
            // Starting at 0x4 makes the first pass both fill the list and attach the listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<Datum> getliveclassData = null;
        com.elranex.android.feeds.dataclass.Data feedDataData = mData;

        // Mask 0x6 means data or first pass; with only setAdapter since the last pass the mask is
        // 0x1, 0x1 & 0x6 = 0, and the list is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            if (feedDataData != null) {
                // read Data.liveclass
                getliveclassData = feedDataData.getLiveclass();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.elranex.android.feeds.dataclass.DataKt.setliveclassadapter(this.liveClassList, getliveclassData);
        }
        // The listener is attached on the first pass only and stays in place because later passes
        // never replace it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.viewAllText.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // adapter != null
        boolean adapterJavaLangObjectNull = false;
        // Reading mAdapter at click time means a later setAdapter takes effect without a rebind,
        // and a click before any adapter is set does nothing.
        com.elranex.android.feeds.adapters.FeedAdapter adapter = mAdapter;


        adapterJavaLangObjectNull = (adapter) != (null);
        if (adapterJavaLangObjectNull) {


            adapter.viewAllclass(callbackArg_0);
        }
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
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAdapter(FeedAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public void setData(Data FeedData) {
        this.mData = FeedData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
