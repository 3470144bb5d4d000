/*
 * Abstract holder for the banner item binding: it keeps the rounded image view and the banner and
 * pager values, and leaves the setters to the concrete binding.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elranex.android.feeds.adapters.Banner_ViewPager;
import com.elranex.android.feeds.dataclass.BannerData;

public abstract class BannerBindingBase extends ViewDataBinding {
  public static final int DEFAULT_INDEX;

  static {
    DEFAULT_INDEX = 0;
  }

  @NonNull
  public final RoundedImageView image;

  public BannerData banner;

  public Banner_ViewPager pager;

  public BannerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  /**
   * The concrete binding stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setBanner(BannerData banner);

  public abstract void setPager(Banner_ViewPager pager);
}
