// Stand-in for androidx.viewpager.widget.ViewPager: shows the adapter's current page and switches
// pages on setCurrentItem.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    private PagerAdapter adapter;
    private int currentItem;
    private Object currentObject;
    private int currentObjectPosition = -1;
    private final List<OnPageChangeListener> listeners = new ArrayList<>();

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            clearPage();
            this.adapter.pagers.remove(this);
        }
        this.adapter = adapter;
        currentItem = 0;
        if (adapter != null) {
            adapter.pagers.add(this);
            populate();
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * This ignores smoothScroll, jumps at once and fires only onPageSelected; the library also
     * reports scroll offsets and scroll states.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() == 0) return;
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean changed = item != currentItem;
        currentItem = item;
        populate();
        if (changed) {
            for (OnPageChangeListener listener : new ArrayList<>(listeners)) listener.onPageSelected(item);
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        listeners.remove(listener);
    }

    /**
     * This keeps just the current page; the library also instantiates neighbours within its
     * offscreen limit, one by default.
     */
    void populate() {
        clearPage();
        if (adapter == null || adapter.getCount() == 0) return;
        currentItem = Math.min(currentItem, adapter.getCount() - 1);
        currentObject = adapter.instantiateItem(this, currentItem);
        currentObjectPosition = currentItem;
    }

    private void clearPage() {
        if (currentObject != null) adapter.destroyItem(this, currentObjectPosition, currentObject);
        currentObject = null;
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
