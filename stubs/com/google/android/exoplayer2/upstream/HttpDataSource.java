// Stand-in for ExoPlayer 2's HttpDataSource, its factories and their default request properties.
package com.google.android.exoplayer2.upstream;

import java.util.HashMap;
import java.util.Map;

public interface HttpDataSource extends DataSource {
    interface Factory extends DataSource.Factory {
        @Override
        HttpDataSource createDataSource();

        RequestProperties getDefaultRequestProperties();
    }

    abstract class BaseFactory implements Factory {
        private final RequestProperties defaultRequestProperties = new RequestProperties();

        @Override
        public final RequestProperties getDefaultRequestProperties() {
            return defaultRequestProperties;
        }
    }

    final class RequestProperties {
        private final Map<String, String> properties = new HashMap<>();

        /**
         * ExoPlayer also clears a cached snapshot here, so sources opened later see the change.
         */
        public synchronized void set(String name, String value) {
            properties.put(name, value);
        }
    }
}
