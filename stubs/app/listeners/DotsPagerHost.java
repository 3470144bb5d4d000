// Stands in for the dots indicator library's BaseDotsIndicator (as the callers name it): one dot per page of its pager
// (setViewPager attaches a ViewPager as the library's ViewPager attacher does).
package app.listeners;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewpager.widget.ViewPager;
import com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper;
import java.util.ArrayList;

/**
 * Keeps one dot view per page of the attached ViewPager: setViewPager wraps the pager in an
 * adapter and calls refresh, which, on a later pass of the view's message queue, adds or removes
 * dots until their count matches the pages, recolours them and sizes them to dotsSize (16 dp).
 * When there are pages, it swaps the old page listener for a new one, so scrolls reach the
 * subclass's helper, starting at the current page.
 */
public abstract class DotsPagerHost extends FrameLayout {
    public static final int DEFAULT_STATE = Color.CYAN;

    public interface DotsPagerAdapter {
        void setCurrentItem(int position, boolean smoothScroll);

        int getCurrentItem();

        void unregisterCallback();

        void registerCallback(OnPageChangeListenerHelper onPageChangeListenerHelper);

        boolean hasItems();

        int getCount();

        boolean isEmpty();
    }

    public final ArrayList<ImageView> dots = new ArrayList<>();
    public DotsPagerAdapter pager;
    public boolean dotsClickable = true;
    public float dotsSize;

    public DotsPagerHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotsSize = 16 * context.getResources().getDisplayMetrics().density;
    }

    public void setViewPager(ViewPager viewPager) {
        pager = new DotsPagerAdapter() {
            private ViewPager.OnPageChangeListener callback;

            @Override
            public void setCurrentItem(int position, boolean smoothScroll) {
                viewPager.setCurrentItem(position, smoothScroll);
            }

            @Override
            public int getCurrentItem() {
                return viewPager.getCurrentItem();
            }

            @Override
            public void unregisterCallback() {
                if (callback != null) {
                    viewPager.removeOnPageChangeListener(callback);
                }
            }

            @Override
            public void registerCallback(OnPageChangeListenerHelper onPageChangeListenerHelper) {
                callback = new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        onPageChangeListenerHelper.b(position, positionOffset);
                    }

                    @Override
                    public void onPageSelected(int position) {
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                };
                viewPager.addOnPageChangeListener(callback);
            }

            @Override
            public boolean hasItems() {
                return getCount() > 0;
            }

            @Override
            public int getCount() {
                return viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
            }

            @Override
            public boolean isEmpty() {
                return viewPager.getAdapter() != null && viewPager.getAdapter().getCount() == 0;
            }
        };
        refresh();
    }

    public void refresh() {
        if (pager == null) {
            return;
        }
        post(() -> {
            while (dots.size() < pager.getCount()) {
                addDot(dots.size());
            }
            while (dots.size() > pager.getCount()) {
                removeDot();
            }
            refreshDotsColors();
            for (ImageView dot : dots) {
                dot.getLayoutParams().width = (int) dotsSize;
                dot.requestLayout();
            }
            if (pager.hasItems()) {
                pager.unregisterCallback();
                OnPageChangeListenerHelper helper = buildOnPageChangedListener();
                pager.registerCallback(helper);
                helper.b(pager.getCurrentItem(), 0f);
            }
        });
    }

    public abstract void addDot(int index);

    public abstract void removeDot();

    public abstract void refreshDotsColors();

    public abstract OnPageChangeListenerHelper buildOnPageChangedListener();
}
