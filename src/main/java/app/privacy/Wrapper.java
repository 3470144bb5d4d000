/*
 * Holds one value of any type, fixed at construction, behind the Tagged marker.
 */
package app.privacy;

public final class Wrapper<T> implements Tagged {
    public final T value;

    public Wrapper(T t) {
        this.value = t;
    }
}
