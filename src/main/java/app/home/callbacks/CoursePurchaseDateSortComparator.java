/*
 * Orders Courselist objects ascending by purchase date through its compareTo, in the same order as
 * CoursePurchaseDateComparator, with one shared stateless INSTANCE.
 */
package app.home.callbacks;

import com.elranex.android.Model.Courselist;
import com.elranex.android.home.Activity.MyLibraryActivty;

import java.util.Comparator;

public final class CoursePurchaseDateSortComparator implements Comparator {

    public static final CoursePurchaseDateSortComparator INSTANCE

            = new CoursePurchaseDateSortComparator();

    /**
     * Both arguments are cast to Courselist, so a list holding any other type fails with
     * ClassCastException while sorting.
     */
    @Override
    public final int compare(Object obj1, Object obj2) {
        Courselist crs1 = (Courselist) obj1;
        Courselist crs2 =(Courselist) obj2;
        String tag = MyLibraryActivty.TAG;
        return crs1.getPurchase_date().compareTo(crs2.getPurchase_date());
    }
}
