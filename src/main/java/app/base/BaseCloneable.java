/*
 * Gives subclasses a clone whose inherited first and second fields are replaced with the results
 * of ObjectCopier.copyOf. Without that step they would keep the references that the shallow
 * super.clone left in place.
 */
package app.base;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import api.Duplicable;
import helpers.ObjectCopier;
import model.MutableBase;

public abstract class BaseCloneable extends MutableBase implements Cloneable, Duplicable {

    public BaseCloneable() {
        new AtomicBoolean(false);
        new AtomicReference<>(null);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone copies fields shallowly, so first and second are reassigned after it; the
        // cast holds because the runtime class extends this one.
        BaseCloneable cloneable = (BaseCloneable) super.clone();
        cloneable.first = ObjectCopier.copyOf(first);
        cloneable.second = ObjectCopier.copyOf(second);

        return cloneable;
    }

}
