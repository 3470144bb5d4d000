/*
 * Orders Courselist objects Z to A by title, ignoring case and surrounding spaces, in the same
 * order as CourseTitleDescComparator.
 */
package app.home.callbacks;

import com.elranex.android.Model.Courselist;
import com.elranex.android.home.Activity.MyLibraryActivty;

import java.util.Comparator;

public final class CourseTitleDescSortComparator implements Comparator {

    public static final CourseTitleDescSortComparator INSTANCE

            = new CourseTitleDescSortComparator();

    /**
     * The arguments are swapped to reverse the order: for "alpha" and "zeta",
     * "zeta".compareTo("alpha") gives 25, so "zeta" comes first.
     */
    @Override
    public final int compare(Object obj1, Object obj2) {
        Courselist crs1 = (Courselist) obj1;
        Courselist crs2 = (Courselist) obj2;
        String tag = MyLibraryActivty.TAG;
        return crs2.getTitle().toLowerCase().trim().compareTo(crs1.getTitle().toLowerCase().trim());
    }
}
