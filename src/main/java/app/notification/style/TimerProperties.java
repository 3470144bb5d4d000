/*
 * Holds a timer's duration and expiry as long values. The class is not final, so subclasses can
 * extend it.
 */
package app.notification.style;

import org.jetbrains.annotations.NotNull;

public class TimerProperties {
    public final long duration;
    public final long expiry;

    public TimerProperties(long j, long j2) {
        this.duration = j;
        this.expiry = j2;
    }

    @Override
    @NotNull
    public String toString() {
        return "TimerProperties(duration=" + this.duration + ", expiry=" + this.expiry + ')';
    }
}
