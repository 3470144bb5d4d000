/*
 * Binds a banner item: a rounded image shows the banner's picture and, on click, passes the
 * banner's target data to the pager. Setters store a value, set a bit in dirtyFlags and request a
 * rebind. executeBindings later takes and clears the bits and updates only the views they select.
 * Bit 0x1 is the banner, 0x2 the pager, and 0x4 the first bind queued by the constructor.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class BannerItemBinding extends BannerBindingBase implements callback.ClickHandler.Listener {

    public long dirtyFlags = -1L;
    public final android.view.View.OnClickListener mCallback15;

    public BannerItemBinding(s0.b_2 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null));
    }
    private BannerItemBinding(s0.b_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            );
        this.image.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This must exist before the first rebind, which attaches it to image; it is built with
        // this binding as listener and with source id 1.
        mCallback15 = new callback.ClickHandler(this, 1);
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
    public void setBanner(com.elranex.android.feeds.dataclass.BannerData Banner) {
        this.banner = Banner;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }
    @Override
    public void setPager(com.elranex.android.feeds.adapters.Banner_ViewPager Pager) {
        this.pager = Pager;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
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
            // Reading and clearing happen under one lock, so a setter that races the rebind sets
            // its bit on the cleared field and is picked up by a later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        com.elranex.android.feeds.dataclass.BannerData Banner = this.banner;
        String DataUrl = null;

        // 0x5 means the banner changed or this is the first bind. After setBanner alone the
        // snapshot is 0x1: 0x1 & 0x5 is nonzero, so the image reloads, while 0x1 & 0x4 is zero, so
        // the listener is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {

                if (Banner != null) {
                    // read Banner.url
                    DataUrl = Banner.getUrl();
                }
        }
        // A pager change (0x2) updates no view, because the pager is read only when the image is
        // clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.image.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.elranex.android.feeds.dataclass.DataKt.loadImage(this.image, DataUrl);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        boolean pagerJavaLangObjectNull = false;
        boolean DataJavaLangObjectNull = false;
        com.elranex.android.feeds.adapters.Banner_ViewPager pager = this.pager;
        com.elranex.android.feeds.dataclass.BannerData banner = this.banner;

        // The click does nothing unless both pager and banner are set at that moment.
        pagerJavaLangObjectNull = (pager) != (null);
        if (pagerJavaLangObjectNull) {

            DataJavaLangObjectNull = (banner) != (null);
            if (DataJavaLangObjectNull) {

                pager.clickBanner(banner.getTarget_meta());
            }
        }
    }
}
