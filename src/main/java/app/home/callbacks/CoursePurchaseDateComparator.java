/*
 * Orders Courselist objects ascending by purchase date through its compareTo, in the same order as
 * CoursePurchaseDateSortComparator, with one shared stateless INSTANCE.
 */
package app.home.callbacks;

import com.elranex.android.Model.Courselist;
import com.elranex.android.home.Activity.MyLibraryActivty;

import java.util.Comparator;

public final class CoursePurchaseDateComparator implements Comparator {

    public static final CoursePurchaseDateComparator INSTANCE
            = new CoursePurchaseDateComparator();

    /**
     * The result is negative when the first course's purchase date sorts earlier, zero when the
     * dates are equal, and positive otherwise.
     */
    @Override
    public final int compare(Object a, Object b) {
        Courselist order1 = (Courselist) a;
        Courselist order2 = (Courselist) b;
        String tag = MyLibraryActivty.TAG;
        return order1.getPurchase_date().compareTo(order2.getPurchase_date());
    }
}
