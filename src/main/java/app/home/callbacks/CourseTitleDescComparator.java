/*
 * Orders Courselist objects Z to A by title, ignoring case and surrounding spaces, through one
 * shared stateless INSTANCE.
 */
package app.home.callbacks;

import com.elranex.android.Model.Courselist;
import com.elranex.android.home.Activity.MyLibraryActivty;

import java.util.Comparator;

public final class CourseTitleDescComparator implements Comparator {

    public static final CourseTitleDescComparator INSTANCE

            = new CourseTitleDescComparator();

    /**
     * The order is reversed by calling compareTo on the second title with the first: "banana"
     * compared with "apple" gives 1, so "Banana" sorts first.
     */
    @Override
    public final int compare(Object obj1, Object obj2) {
        Courselist imp1 = (Courselist) obj1;
        Courselist imp2 = (Courselist) obj2;
        String tag = MyLibraryActivty.TAG;
        return imp2.getTitle().toLowerCase().trim().compareTo(imp1.getTitle().toLowerCase().trim());
    }
}
