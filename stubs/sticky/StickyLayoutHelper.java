// Stand-in for the sticky scroll view library's layout helper (minified): it keeps the styled
// attributes, the scroll view, the sticky view's top and the header's height and top.
package sticky;

import android.view.View;

import common.SpeedListener;

public class StickyLayoutHelper {
    public final View scrollView;
    public SpeedListener attributes;
    public int stickyTop;
    public int headerHeight;
    public int headerTop;

    public StickyLayoutHelper(View scrollView) {
        this.scrollView = scrollView;
    }

    public void onHeaderMeasured(int height, int top) {
        headerHeight = height;
        headerTop = top;
    }
}
