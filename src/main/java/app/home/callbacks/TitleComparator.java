/*
 * Sorts Courselist items by title via the shared stateless INSTANCE, where swapping the operands
 * in compareTo is what reverses the order; e.g. "biology" sorts before "Algebra", and " Chemistry
 * " compares equal to "chemistry".
 */
package app.home.callbacks;

import com.elranex.android.Model.Courselist;
import com.elranex.android.home.Activity.MyLibraryActivty;

import java.util.Comparator;

public final class TitleComparator implements Comparator<Object> {
    public static final TitleComparator INSTANCE = new TitleComparator();

    // Descending order of the trimmed, lower-cased titles
    @Override
    public final int compare(Object o1, Object o2) {
        Courselist a1 = (Courselist)o1;
        Courselist b1 = (Courselist)o2;
        String str = MyLibraryActivty.TAG;
        // toLowerCase uses the device's default locale, so case folding can differ by locale.
        return b1.getTitle().toLowerCase().trim().compareTo(a1.getTitle().toLowerCase().trim());
    }
}
