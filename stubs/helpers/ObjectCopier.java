// Stands in for the HTTP client library's clone helper (renamed ObjectCopier): copies an object
// through its public clone().
package helpers;

import java.lang.reflect.InvocationTargetException;

public class ObjectCopier {
    @SuppressWarnings("unchecked")
    public static <T> T copyOf(T obj) throws CloneNotSupportedException {
        if (obj == null) {
            return null;
        }
        if (!(obj instanceof Cloneable)) {
            throw new CloneNotSupportedException();
        }
        try {
            return (T) obj.getClass().getMethod("clone").invoke(obj);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof CloneNotSupportedException) {
                throw (CloneNotSupportedException) cause;
            }
            throw new Error("Unexpected exception", cause);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            // A missing public clone() also throws IllegalAccessError here, where HttpClient's
            // CloneUtils throws NoSuchMethodError.
            throw new IllegalAccessError(e.getMessage());
        }
    }
}
