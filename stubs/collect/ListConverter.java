// Stands in for Firebase Auth's list helper: copyOf gives a copy of a list (null stays null).
package collect;

import java.util.ArrayList;
import java.util.List;

public final class ListConverter {
    public static <T> List<T> copyOf(List<T> list) {
        return list == null ? null : new ArrayList<>(list);
    }
}
