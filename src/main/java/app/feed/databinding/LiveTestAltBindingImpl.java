/*
 * Binds a live-test list and a view-all click onto a feed section layout. setFeedData and
 * setFeedAdapter store their values and set bits 0x2 and 0x1 of mDirtyFlags. executeBindings feeds
 * data.livetest to the RecyclerView through DataKt.setlivetestadapter, and the click listener,
 * attached once, looks up the current adapter on each click.
 */
package app.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;

import com.elranex.android.R;
import com.elranex.android.feeds.adapters.FeedAdapter;
import com.elranex.android.feeds.dataclass.Data;
import com.elranex.android.feeds.dataclass.DataKt;
import com.elranex.android.home.livetest.LiveTestData;

import java.util.List;

public class LiveTestAltBindingImpl extends FeedListBinding2 implements ClickHandler.Listener {

    /**
     * Slots 3 and 4 are views with ids but no bound value; slots 0 to 2 hold the root, the
     * view-all text and the list.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final View.OnClickListener mCallbacks;

    static {
        viewIdMap.put(R.id.new_course_txt, 3);
        viewIdMap.put(R.id.view1, 4);
    }

    public LiveTestAltBindingImpl(s0.b_2 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, viewIdMap));
    }

    private LiveTestAltBindingImpl(s0.b_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[2],
                (TextView) bindings[3],
                (View) bindings[4],
                (TextView) bindings[1]
        );
        this.recyclerView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.viewAllText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Built from this listener and source id 1 before requestRebind, so the field is already
        // set when the first pass attaches it.
        mCallbacks = new ClickHandler(this, 1);
        synchronized (this) {
            // Only the initial bit is set: the first pass binds the list, null if no data is set,
            // and attaches the click listener.
            mDirtyFlags = 0x4L;
        }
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFeedAdapter(FeedAdapter FeedAdapter) {
        // No bind mask includes 0x1, so a new adapter redraws nothing; it is used from the next
        // click on, because the click callback reads mFeedAdapter at that time.
        this.mFeedAdapter = FeedAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }
    @Override
    public void setFeedData(Data Data) {
        this.mFeedData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<LiveTestData> dataLivetest = null;
        Data data = this.mFeedData;

        // Mask 0x6 matches new feed data or the first pass.
        if ((dirtyFlags & 0x6L) != 0) {
                if (data != null) {
                    // read data.livetest
                    dataLivetest = data.getLivetest();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            DataKt.setlivetestadapter(this.recyclerView, dataLivetest);
        }
        // The listener object is final, so it is attached only on the initial pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.viewAllText.setOnClickListener(mCallbacks);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // feedAdapter != null
        boolean feedAdapterJavaLangObjectNull = false;
        FeedAdapter feedAdapter = this.mFeedAdapter;

        // Clicks before setFeedAdapter, or after the adapter is set to null, do nothing.
        feedAdapterJavaLangObjectNull = (feedAdapter) != (null);
        if (feedAdapterJavaLangObjectNull) {
            feedAdapter.viewAllTest(view);
        }
    }
}
