// Stands in for Dagger's MapBuilder under its minified name: a = the contributions, kept in
// insertion order.
package va;

import java.util.LinkedHashMap;
import java.util.Map;

public final class k3_2 {
    public final Map<Object, Object> a;

    public k3_2(int expectedSize) {
        a = new LinkedHashMap<>(expectedSize * 4 / 3 + 1);
    }
}
