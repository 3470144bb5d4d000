/*
 * Abstract binding base for a layout with a ViewPager. It holds the pager view, a default page
 * index of 0, and a public data field that is declared beside the abstract setData subclasses must
 * implement.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FeedPagerBinding extends ViewDataBinding {

    public FeedPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
    }

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    public static final int DEFAULT_PAGE = 0;

    public abstract void setData(com.elranex.android.feeds.dataclass.Data data);

    public com.elranex.android.feeds.dataclass.Data mFeedData;
}
