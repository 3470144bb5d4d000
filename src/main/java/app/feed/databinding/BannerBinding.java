/*
 * Binds one banner item: the rounded image shows the banner's url, and a click on it asks the
 * pager to handle the banner's target_meta. The setters store the banner and pager in the base
 * class fields, set a dirty bit under the object lock and request a rebind. executeBindings later
 * takes and clears those bits and touches only the views they cover. A pager change never updates
 * a view, because the pager is read only when a click arrives.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elranex.android.feeds.adapters.Banner_ViewPager;
import com.elranex.android.feeds.dataclass.BannerData;
import com.elranex.android.feeds.dataclass.DataKt;

import callback.ClickHandler;

public class BannerBinding extends BannerBindingBase implements ClickHandler.Listener {
  /**
   * Bits: 0x1 banner changed, 0x2 pager changed, 0x4 first full bind. The field is always read and
   * written under this object's lock.
   */
  public long mDirtyFlags = -1L;

  public BannerBinding(s0.b_2 bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null));
  }

  private BannerBinding(s0.b_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RoundedImageView) bindings[1]);
    this.image.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
      this.mCallback = new ClickHandler(this, 1);
    synchronized(this) {
          // Replaces the -1 initializer, so the first executeBindings both wires the click
          // listener and loads the image.
          mDirtyFlags = 0x4L;
    }
    requestRebind();
  }
  public final View.OnClickListener mCallback;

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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setBanner(BannerData banner) {
        this.banner = banner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPager(Banner_ViewPager pager) {
        this.pager = pager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // banner
        BannerData banner = this.banner;
        // pager
        Banner_ViewPager pager = this.pager;
        // pager != null
        boolean pagerJavaLangObjectNull = false;
        // banner != null
        boolean bannerJavaLangObjectNull = false;



        // Both values are read at click time, so a click before setBanner or setPager does nothing
        // rather than failing.
        pagerJavaLangObjectNull = (pager) != (null);
        bannerJavaLangObjectNull = (banner) != (null);
        if (pagerJavaLangObjectNull&&bannerJavaLangObjectNull) {


            // pager.clickBanner(banner.target_meta)
            pager.clickBanner(banner.getTarget_meta());
        }
    }

    /**
     * Executes the data bindings
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BannerData banner = this.banner;
        java.lang.String bannerUrl = null;

        // 0x5 covers a banner change and the first bind. A pager-only change (0x2) skips both the
        // url read and the image load. A null banner leaves bannerUrl null, and that null is still
        // passed to loadImage.
        if ((dirtyFlags & 0x5L) != 0) {


            if (banner != null) {
                // read banner.url
                bannerUrl = banner.getUrl();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on the first bind, because only the constructor sets 0x4; the listener
            // object never changes afterwards.
            this.image.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            DataKt.loadImage(this.image, bannerUrl);
        }
    }
}
