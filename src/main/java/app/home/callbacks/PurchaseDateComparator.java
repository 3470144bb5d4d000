/*
 * Orders Courselist items ascending by purchase date through that value's compareTo, via the
 * shared stateless INSTANCE; items with equal dates compare as 0, and a null date on the first
 * item throws NullPointerException.
 */
package app.home.callbacks;

import com.elranex.android.Model.Courselist;
import com.elranex.android.home.Activity.MyLibraryActivty;

import java.util.Comparator;

public final class PurchaseDateComparator implements Comparator<Object> {
    public static final PurchaseDateComparator INSTANCE = new PurchaseDateComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        Courselist a1 = (Courselist)o1;
        Courselist b1 = (Courselist)o2;
        String str = MyLibraryActivty.TAG;
        return a1.getPurchase_date().compareTo(b1.getPurchase_date());
    }
}
