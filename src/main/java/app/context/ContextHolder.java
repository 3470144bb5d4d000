/*
 * Holds a context through a weak reference, so keeping this holder does not by itself keep that
 * context alive.
 */
package app.context;

import android.content.Context;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public class ContextHolder {
    @NonNull
    public final WeakReference<Context> context;

    public ContextHolder(@NonNull Context context2) {
        this.context = new WeakReference<>(context2);
    }
}
