/*
 * Orders Courselist items ascending by their last-read value through that value's compareTo, via
 * the shared stateless INSTANCE; a null value on the first item throws NullPointerException.
 */
package app.home.callbacks;

import com.elranex.android.Model.Courselist;
import com.elranex.android.home.Activity.MyLibraryActivty;

import java.util.Comparator;

public final class LastReadComparator implements Comparator<Object> {
    public static final LastReadComparator INSTANCE = new LastReadComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        Courselist a1 = (Courselist)o1;
        Courselist b1 = (Courselist)o2;
        String str = MyLibraryActivty.TAG;
        return a1.getLastread().compareTo(b1.getLastread());
    }
}
