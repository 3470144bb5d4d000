/*
 * Orders Courselist objects A to Z by title, ignoring case and surrounding spaces, in the same
 * order as CourseTitleAscComparator.
 */
package app.home.callbacks;

import com.elranex.android.Model.Courselist;
import com.elranex.android.home.Activity.MyLibraryActivty;

import java.util.Comparator;

public final class CourseTitleOrderComparator implements Comparator {

    public static final CourseTitleOrderComparator INSTANCE

            = new CourseTitleOrderComparator();

    /**
     * Lowercasing and trimming make "  Math " and "math" both become "math", so this returns 0 and
     * the two titles count as equal.
     */
    @Override
    public final int compare(Object obj1, Object obj2) {
        Courselist course1 =(Courselist) obj1;
        Courselist course2 =(Courselist) obj2;
        String tag = MyLibraryActivty.TAG;
        return course1.getTitle().toLowerCase().trim().compareTo(course2.getTitle().toLowerCase().trim());
    }
}
