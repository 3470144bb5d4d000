// Stands in for the dots indicator library's OnPageChangeListenerHelper (onPageScrolled minified b).
package com.tbuonomo.viewpagerdotsindicator;

public abstract class OnPageChangeListenerHelper {

    public abstract void b(int position, float positionOffset);
}
