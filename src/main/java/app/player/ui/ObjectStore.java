/*
 * A single process-wide instance holding a string-keyed map of arbitrary objects.
 */
package app.player.ui;

import java.util.HashMap;

public class ObjectStore {
    public static final ObjectStore instance = new ObjectStore();
    public HashMap<String, Object> values;

    public ObjectStore() {
        this.values = new HashMap<>();
    }

}
