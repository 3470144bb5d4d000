/*
 * Contract for a named setting that can be switched on and off, with a timestamp, a settable
 * timeout and a TaskQueue returned by getConfig.
 */
package app.settings;

import org.jetbrains.annotations.NotNull;

import tasks.TaskQueue;

public interface Settings2 {
    void setTimeout(long timeout);

    @NotNull
    String getName();

    boolean isEnabled();

    long getTimestamp();

    @NotNull
    TaskQueue getConfig();

    void setEnabled(boolean enabled);
}
