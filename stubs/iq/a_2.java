// Stands in for Dagger's DoubleCheck (minified; c the not-yet-computed marker): a provider that asks
// the provider it wraps once and then keeps that instance.
package iq;

import javax.inject.Provider;

public final class a_2<T> implements Provider<T> {
    public static final Object c = new Object();

    private final Provider<T> provider;
    private volatile Object instance = c;

    public a_2(Provider<T> provider) {
        this.provider = provider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object result = instance;
        if (result == c) {
            synchronized (this) {
                result = instance;
                if (result == c) {
                    result = provider.get();
                    instance = result;
                }
            }
        }
        return (T) result;
    }
}
