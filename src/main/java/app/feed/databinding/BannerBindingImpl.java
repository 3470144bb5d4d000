/*
 * Binds a Data object to a single ViewPager. setData stores the object and marks it dirty, and
 * executeBindings later reads its banner list and hands it to ExtensionFucationKt.load. A
 * dirty-flag long, guarded by synchronizing on this, records what changed between the setter and
 * the bind pass: bit 0x1 means new data and bit 0x2 forces the first full pass.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.library.R;
import androidx.viewpager.widget.ViewPager;

import com.elranex.android.feeds.ExtensionFucationKt;
import com.elranex.android.feeds.dataclass.BannerData;
import com.elranex.android.feeds.dataclass.Data;

import java.util.List;

public class BannerBindingImpl extends FeedPagerBinding {

    public long mDirtyFlags = -1L;

    public BannerBindingImpl(s0.b_2 bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array, with the root ConstraintLayout in slot 0 and the
        // pager in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null));
    }

    private BannerBindingImpl(s0.b_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ViewPager) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.viewPager.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only the initial-pass bit is set, which mask 0x3 covers, so the first
            // executeBindings loads the pager even if setData is never called; in that case it
            // passes a null list.
            mDirtyFlags = 0x2L;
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
    public void setData(Data Data) {
        this.mFeedData = Data;
        synchronized(this) {
            // Mask 0x3 also covers this bit, so a new Data always reloads the pager, including
            // when it is null.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<BannerData> dataBannerlist = null;
        Data feedDataData = mFeedData;

        if ((dirtyFlags & 0x3L) != 0) {
                if (feedDataData != null) {
                    // read data.bannerlist
                    dataBannerlist = feedDataData.getBannerlist();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ExtensionFucationKt.load(this.viewPager, dataBannerlist);
        }
    }
}
