/*
 * Generic contract for creating a non-null object, declaring the reflection exceptions that
 * creation may throw.
 */
package image.factory;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationTargetException;

public interface Factory<T> {
    @NonNull
    T create() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;
}
