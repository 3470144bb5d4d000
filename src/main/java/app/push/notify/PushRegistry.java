/*
 * Holds process-wide static sets of push listeners and remote-message listeners. LinkedHashSet
 * keeps them in registration order, and adding a listener that is already present has no effect.
 */
package app.push.notify;

import java.util.LinkedHashSet;
import java.util.Set;

import app.push.listener.PushListener;

import org.jetbrains.annotations.NotNull;

import push.callback.RemoteMessageListener;

public final class PushRegistry {

    public static final @NotNull
    PushRegistry instance = null;

    public static final @NotNull
    Set<PushListener> pushListeners = new LinkedHashSet<>();

    public static final @NotNull
    Set<RemoteMessageListener> notificationListeners = new LinkedHashSet<>();

}
