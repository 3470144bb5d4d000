// Stand-in for androidx.collection.ArrayMap (as a HashMap; the platform's ArrayMap is final).
package androidx.collection;

import java.util.HashMap;

public class ArrayMap<K, V> extends HashMap<K, V> {
    public ArrayMap(int capacity) {
        super(capacity);
    }
}
