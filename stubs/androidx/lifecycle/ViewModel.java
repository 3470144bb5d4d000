// Stand-in for androidx.lifecycle.ViewModel.
package androidx.lifecycle;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public abstract class ViewModel {
    final Map<String, Object> tags = new HashMap<>();

    protected void onCleared() {
    }

    final void clear() {
        for (Object value : tags.values()) {
            if (value instanceof Closeable) {
                // Drops an IOException from close; AndroidX rethrows it as RuntimeException.
                try {
                    ((Closeable) value).close();
                } catch (IOException ignored) {
                }
            }
        }
        onCleared();
    }
}
