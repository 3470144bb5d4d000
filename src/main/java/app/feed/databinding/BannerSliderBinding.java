/*
 * Drives a ViewPager from the banner list of a feed Data item. The setter and the constructor only
 * raise bits in mDirtyFlags and call requestRebind; executeBindings later swaps the mask for zero
 * under the lock, fetches getBannerlist when either bit is set, and passes the result, null if no
 * item is set, to the load extension. hasPendingBindings reports true while any bit is still
 * raised.
 */
package app.feed.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.elranex.android.feeds.dataclass.Data;

/**
 * Binds viewPager to the banner list of a Data item. Bits: 0x1 feed data, 0x2 first pass from the
 * constructor.
 */
public class BannerSliderBinding extends FeedPagerBinding {

    public BannerSliderBinding(
            s0.b_2 bindingComponent,
            @androidx.annotation.NonNull View root) {
        // The private constructor treats slot 0 of this two-slot array as the root
        // ConstraintLayout and slot 1 as the ViewPager passed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null));
    }

    private BannerSliderBinding(s0.b_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.viewpager.widget.ViewPager) bindings[1]
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.viewPager.setTag(null);
        // Registers this binding on the root view under the data binding tag id, so the library
        // can return it for that view later.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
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

        if ((dirtyFlags & 0x3L) != 0) {
            if (feedDataData != null) {
                // read Data.bannerlist
                getBannerlistData = feedDataData.getBannerlist();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on the constructor's first pass as well as after each setData, so a pager
            // created without data receives a null list once.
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
