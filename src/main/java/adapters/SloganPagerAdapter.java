/*
 * Supplies a ViewPager with one centred TextView per slogan, built when the pager asks for a page
 * and removed when the pager drops it. The view itself serves as the page key, which is why
 * isViewFromObject can compare by identity.
 */
package adapters;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

/**
 * One page per slogan on the login screen's banner pager; each page is a centred line of text.
 */
public class SloganPagerAdapter extends PagerAdapter {
    private final String[] slogans;

    public SloganPagerAdapter(String[] slogans) {
        this.slogans = slogans;
    }

    @Override
    public int getCount() {
        return slogans.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView view = new TextView(container.getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(slogans[position]);
        // The adapter must add the page to the container itself; returning the view alone would
        // leave the page blank.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the TextView returned by instantiateItem, so the cast always holds.
        container.removeView((View) object);
    }
}
