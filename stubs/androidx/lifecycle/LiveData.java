// Stand-in for androidx.lifecycle.LiveData: delivers values to its observers on the main thread
// until the owner is destroyed.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LiveData<T> {
    private static final Object NOT_SET = new Object();
    private final Map<Observer<? super T>, LifecycleOwner> observers = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Object data = NOT_SET;

    public LiveData() {
    }

    public LiveData(T value) {
        data = value;
    }

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
        observers.put(observer, owner);
        // Delivered at once in any state but destroyed; the real class waits until the owner is
        // started.
        if (data != NOT_SET) dispatch(observer, owner);
    }

    public void removeObserver(Observer<? super T> observer) {
        observers.remove(observer);
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        return data == NOT_SET ? null : (T) data;
    }

    protected void setValue(T value) {
        data = value;
        for (Map.Entry<Observer<? super T>, LifecycleOwner> entry : new LinkedHashMap<>(observers).entrySet()) {
            dispatch(entry.getKey(), entry.getValue());
        }
    }

    protected void postValue(T value) {
        mainHandler.post(() -> setValue(value));
    }

    private void dispatch(Observer<? super T> observer, LifecycleOwner owner) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            observers.remove(observer);
            return;
        }
        observer.onChanged(getValue());
    }
}
