/*
 * Keeps a ViewPager in step with the banner list of one feed Data item. setData stores the item
 * and raises bit 0x1 of mDirtyFlags, the constructor seeds bit 0x2, and executeBindings takes and
 * clears the mask, reads getBannerlist and hands the list to the load extension on the pager. The
 * mask is copied and zeroed under the object lock before the item is read, so a setData arriving
 * mid-pass raises a new bit and schedules another pass rather than being dropped.
 */
package app.feed.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.elranex.android.feeds.dataclass.Data;

public class BannerBinding3 extends FeedPagerBinding {

    public BannerBinding3(
            s0.b_2 bindingComponent,
            @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null));
    }

    private BannerBinding3(s0.b_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.viewpager.widget.ViewPager) bindings[1]
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.viewPager.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Replaces the all-ones field default with just the first-pass bit, so the first pass
            // loads the pager even if no Data is ever set.
            mDirtyFlags = 0x2L;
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
        com.elranex.android.feeds.dataclass.Data feedDataData = mFeedData;
        java.util.List<com.elranex.android.feeds.dataclass.BannerData> getBannerlistData = null;

        // Example: right after construction the mask is 0x2 and 0x2 & 0x3 = 2, so this runs and
        // load receives a null list when mFeedData is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (feedDataData != null) {
                // read Data.bannerlist
                getBannerlistData = feedDataData.getBannerlist();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.elranex.android.feeds.ExtensionFucationKt.load(this.viewPager, getBannerlistData);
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
    public void setData(Data FeedData) {
        this.mFeedData = FeedData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
