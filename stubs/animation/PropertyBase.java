// Stands in for androidx.dynamicanimation's FloatPropertyCompat (as the callers name it; get/set =
// getValue/setValue).
package animation;

public abstract class PropertyBase<T> {
    public PropertyBase(String name) {
    }

    public abstract float get(T object);

    public abstract void set(T object, float value);
}
