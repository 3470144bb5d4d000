/*
 * Binds a banner layout: the rounded image is loaded from the banner's URL, and a click on it is
 * passed to the pager. Each setter stores its variable, raises one bit in mDirtyFlags and requests
 * a rebind. executeBindings then takes and clears those bits under the object lock and updates
 * only the views whose mask the bits hit. Bit 0x4 marks the first full pass, which loads the image
 * and attaches the click listener.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import callback.ClickHandler;

import s0.b_2;

public class BannerBinding2 extends BannerBindingBase implements ClickHandler.Listener  {

    public final android.view.View.OnClickListener mCallback1;

    public BannerBinding2(b_2 bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: slot 0 holds the ConstraintLayout root and slot 1
        // the rounded image, which is passed up as image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null));
    }

    private BannerBinding2(b_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
        );
        this.image.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The handler is built once, with this binding as its listener and source id 1, and the
        // first pass of executeBindings hands it to the image.
        mCallback1 = new ClickHandler(this, 1);
        synchronized(this) {
                // The field initializer has already set every bit. Narrowing the flags to 0x4
                // keeps only the first-pass bit, which hits both masks, so the first pass loads a
                // null URL and attaches the listener.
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
    public void setBanner(com.elranex.android.feeds.dataclass.BannerData Banner) {
        this.banner = Banner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }
    @Override
    public void setPager(com.elranex.android.feeds.adapters.Banner_ViewPager Pager) {
        this.pager = Pager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 is outside both masks 0x5 and 0x4, so a new pager updates no view. The click
        // handler reads pager when the click happens.
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding registers no observable fields (local field count 0), so no field change
        // ever marks anything dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the bits in one locked step means a setter that runs meanwhile
            // raises its bit for the next pass, and that bit is not lost.
            mDirtyFlags = 0;
        }
        com.elranex.android.feeds.dataclass.BannerData banner = this.banner;
        java.lang.String url = null;

        // For example, after setBanner the bits are 0x1. Since 0x1 & 0x5 is nonzero, the URL is
        // read again and loaded, while 0x1 & 0x4 is zero, so the listener is not attached again. A
        // null banner leaves url null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (banner != null) {
                    // read banner.url
                    url = banner.getUrl();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.image.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.elranex.android.feeds.dataclass.DataKt.loadImage(this.image, url);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // pager != null
        boolean pagerJavaLangObjectNull = false;
        // banner != null
        boolean bannerJavaLangObjectNull = false;
        // banner
        com.elranex.android.feeds.dataclass.BannerData banner = this.banner;
        // pager
        com.elranex.android.feeds.adapters.Banner_ViewPager pager = this.pager;

        // The click is dropped unless both pager and banner are set, and sourceId is never
        // checked.
        pagerJavaLangObjectNull = (pager) != (null);
        if (pagerJavaLangObjectNull) {

            bannerJavaLangObjectNull = (banner) != (null);
            if (bannerJavaLangObjectNull) {

                pager.clickBanner(banner.getTarget_meta());
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): banner
        flag 1 (0x2L): pager
        flag 2 (0x4L): null
    flag mapping end*/

}
