/*
 * Holds two process-wide static sets, one of Callback modules and one of PushListener observers;
 * each is a LinkedHashSet, so adding a duplicate does nothing and iteration follows insertion
 * order.
 */
package app.fcm2;

import java.util.LinkedHashSet;
import java.util.Set;

import app.callback.Callback;
import app.push.listener.PushListener;
import org.jetbrains.annotations.NotNull;

public final class ModuleRegistry {
    @NotNull
    public static final ModuleRegistry instance = null;

    @NotNull
    public static final Set<Callback> modules = new LinkedHashSet<>();

    @NotNull
    public static final Set<PushListener> observers = new LinkedHashSet<>();
}
