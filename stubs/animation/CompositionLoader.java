// Stands in for Lottie's LottieTask (as the callers name it): the cached result and the listeners
// waiting for it.
package animation;

import java.util.LinkedHashSet;
import java.util.Set;

public class CompositionLoader {

    public static final class Result {
        public final Object value;
        public final Throwable error;

        public Result(Object value, Throwable error) {
            this.value = value;
            this.error = error;
        }
    }

    public final Set<LoadListener> successListeners = new LinkedHashSet<>();
    public final Set<LoadListener> failureListeners = new LinkedHashSet<>();
    public volatile Result cachedResult;
}
