/*
 * Factory that builds objects by reflection from a stored Class. Each create call invokes the
 * class's no-argument constructor through newInstance, so each call returns a new object.
 */
package image.factory;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationTargetException;

public class ClassFactory<T> implements Factory<T> {
    public final Class<? extends T> type;

    public ClassFactory(@NonNull Class<? extends T> cls) {
        this.type = cls;
    }

    @Override
    @NonNull
    public T create() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        return this.type.newInstance();
    }
}
