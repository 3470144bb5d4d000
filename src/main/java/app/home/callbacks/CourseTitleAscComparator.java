/*
 * Orders Courselist objects A to Z by title, ignoring case and surrounding spaces, through one
 * shared stateless INSTANCE.
 */
package app.home.callbacks;

import com.elranex.android.Model.Courselist;
import com.elranex.android.home.Activity.MyLibraryActivty;

import java.util.Comparator;

public final class CourseTitleAscComparator implements Comparator {

    public static final CourseTitleAscComparator INSTANCE

            = new CourseTitleAscComparator();

    /**
     * Titles are lowercased and trimmed before comparing, so "  apple" and "Apple" tie, and
     * "apple" sorts before "Banana" because 'a' minus 'b' gives -1.
     */
    @Override
    public final int compare(Object obj1, Object obj2) {
        Courselist courseOne = (Courselist) obj1;
        Courselist courseTwo = (Courselist) obj2;
        String tag = MyLibraryActivty.TAG;
        return courseOne.getTitle().toLowerCase().trim().compareTo(courseTwo.getTitle().toLowerCase().trim());
    }
}
