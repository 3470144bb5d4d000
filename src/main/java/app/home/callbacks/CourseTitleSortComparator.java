/*
 * Orders Courselist objects A to Z by title, ignoring case and surrounding spaces, through one
 * shared stateless INSTANCE.
 */
package app.home.callbacks;

import com.elranex.android.Model.Courselist;
import com.elranex.android.home.Activity.MyLibraryActivty;

import java.util.Comparator;

public final class CourseTitleSortComparator implements Comparator {

    public static final CourseTitleSortComparator INSTANCE

            = new CourseTitleSortComparator();

    /**
     * For "Chemistry" and "biology", "chemistry".compareTo("biology") gives 'c' minus 'b' = 1, so
     * biology sorts first.
     */
    @Override
    public final int compare(Object a, Object b) {
        Courselist course1 = (Courselist) a;
        Courselist course2 = (Courselist) b;
        String tag = MyLibraryActivty.TAG;
        return course1.getTitle().toLowerCase().trim().compareTo(course2.getTitle().toLowerCase().trim());
    }
}
