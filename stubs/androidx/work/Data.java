// Stand-in for androidx.work.Data: a map of input values.
package androidx.work;

import java.util.HashMap;
import java.util.Map;

/**
 * This stores only strings and offers no getters, unlike the library's Data.
 */
public final class Data {
    private final Map<String, Object> values;

    Data(Map<String, Object> values) {
        this.values = values;
    }

    public static final class Builder {
        private final Map<String, Object> values = new HashMap<>();

        public Builder putString(String key, String value) {
            values.put(key, value);
            return this;
        }

        public Data build() {
            return new Data(new HashMap<>(values));
        }
    }
}
