// Stands in for Firebase's library version component (renamed EventRegistry): the callback that
// reads a version value from the context.
package registry;

public final class EventRegistry {
    public interface EventCallback {
        String getValue(Object context);
    }
}
