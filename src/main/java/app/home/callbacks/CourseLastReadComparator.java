/*
 * Orders Courselist objects ascending by their last-read value through its compareTo, using one
 * shared stateless INSTANCE.
 */
package app.home.callbacks;

import com.elranex.android.Model.Courselist;
import com.elranex.android.home.Activity.MyLibraryActivty;

import java.util.Comparator;

public final class CourseLastReadComparator implements Comparator {

    public static final CourseLastReadComparator INSTANCE

            = new CourseLastReadComparator();

    /**
     * Both arguments are cast to Courselist, so any other element type throws ClassCastException
     * during a sort.
     */
    @Override
    public final int compare(Object firOb, Object secOb) {
        Courselist crs1 = (Courselist) firOb;
        Courselist crs2 =(Courselist) secOb;
        String tag = MyLibraryActivty.TAG;
        return crs1.getLastread().compareTo(crs2.getLastread());
    }
}
