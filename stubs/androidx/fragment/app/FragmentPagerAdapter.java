// Stand-in for androidx.fragment.app.FragmentPagerAdapter: the page is the item fragment's view,
// added to the pager through its FragmentManager.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fm) {
        fragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // getItem runs on every call; the real adapter first reuses a fragment it already added
        // for that position.
        Fragment fragment = getItem(position);
        if (container.getId() == View.NO_ID) container.setId(View.generateViewId());
        fragment.containerId = container.getId();
        fragmentManager.addFragment(fragment, container);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((Fragment) object).performDestroyView();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
