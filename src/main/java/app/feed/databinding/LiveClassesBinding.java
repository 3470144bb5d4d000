/*
 * Binds a live classes section: a list whose adapter is fed from the post's live class data, and a
 * view-all text whose click goes to the feed adapter. Bits in dirtyFlags record what changed: 0x1
 * the adapter, 0x2 the data, and 0x4 the first bind set by the constructor. executeBindings takes
 * and clears them, then updates only the views the bits select.
 */
package app.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elranex.android.R;
import com.elranex.android.home.liveclasses.Datum;

import java.util.List;

public class LiveClassesBinding extends FeedListBinding implements callback.ClickHandler.Listener {

    /**
     * Slots 3 and 4 come from view ids; together with slots 0 to 2 they fill the 5 entries
     * requested from mapBindings.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final android.view.View.OnClickListener mCallback11;

    static {
        VIEWS_WITH_IDS.put(R.id.new_course_txt, 3);
        VIEWS_WITH_IDS.put(R.id.view1, 4);
    }

    public LiveClassesBinding(s0.b_2 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, VIEWS_WITH_IDS));
    }
    private LiveClassesBinding(s0.b_2 bindingComponent, View root, Object[] bindings) {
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
        // This must exist before the first rebind, which attaches it to viewAllText; it is built
        // with this binding as listener and with source id 1.
        mCallback11 = new callback.ClickHandler(this, 1);
        synchronized(this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAdapter(com.elranex.android.feeds.adapters.FeedAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Setting the adapter alone gives bit 0x1, which no mask in executeBindings selects,
            // because the adapter is read only when the view-all text is clicked.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }
    @Override
    public void setData(com.elranex.android.feeds.dataclass.Data Data) {
        this.mData = Data;
        synchronized(this) {
            dirtyFlags |= 0x2L;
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        List<Datum> PojoDataGetLi = null;
        com.elranex.android.feeds.dataclass.Data Data = this.mData;

        // 0x6 means new data or the first bind. After setData alone the snapshot is 0x2: 0x2 & 0x6
        // is nonzero, so the list gets Data.getLiveclass(), or null when Data is null. 0x2 & 0x4
        // is zero, so the listener stays as it is.
        if ((dirtyFlags & 0x6L) != 0) {

                if (Data != null) {
                    // read Data.liveclass
                    PojoDataGetLi = Data.getLiveclass();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.elranex.android.feeds.dataclass.DataKt.setliveclassadapter(this.liveClassList, PojoDataGetLi);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.viewAllText.setOnClickListener(mCallback11);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        boolean adapterJavaLangObjectNull = false;
        com.elranex.android.feeds.adapters.FeedAdapter adapter = this.mAdapter;

        // If there is no adapter at click time the click does nothing; otherwise the clicked view
        // is passed to viewAllclass.
        adapterJavaLangObjectNull = (adapter) != (null);
        if (adapterJavaLangObjectNull) {

            adapter.viewAllclass(callbackArg_0);
        }
    }
}
