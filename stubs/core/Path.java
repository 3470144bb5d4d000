// Stands in for Firebase Realtime Database's Path: a location as the child keys leading to it.
package core;

import java.util.Collections;
import java.util.List;

import keys.ChildKey;

public class Path {
    public static final Path EMPTY_PATH = new Path(Collections.<ChildKey>emptyList());

    private final List<ChildKey> keys;

    public Path(ChildKey key) {
        this(Collections.singletonList(key));
    }

    private Path(List<ChildKey> keys) {
        this.keys = keys;
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    /**
     * On an empty path, this and popFront throw here, unlike Firebase, which gives null and the
     * empty path.
     */
    public ChildKey getFront() {
        return keys.get(0);
    }

    public Path popFront() {
        return new Path(keys.subList(1, keys.size()));
    }

    @Override
    public String toString() {
        if (keys.isEmpty()) {
            return "/";
        }
        StringBuilder builder = new StringBuilder();
        for (ChildKey key : keys) {
            builder.append('/').append(key.asString());
        }
        return builder.toString();
    }
}
