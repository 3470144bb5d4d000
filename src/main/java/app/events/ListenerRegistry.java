/*
 * Contract for registering and unregistering listeners keyed by a ListenerType, which must be
 * non-null.
 */
package app.events;

import org.jetbrains.annotations.NotNull;

import app.campaign2.ListenerType;

public interface ListenerRegistry {
    void addListener(@NotNull ListenerType listenerType);

    void removeListener(@NotNull ListenerType listenerType);
}
