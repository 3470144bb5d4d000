/*
 * Shares one INSTANCE of a Function0 that returns the fixed log prefix used when recording a
 * dismissed notification.
 */
package push.notification2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class DismissedLog extends Lambda<String> implements Function0<String> {
    public static final DismissedLog INSTANCE = new DismissedLog();

    public DismissedLog() {
        super(0);
    }

    @Override
    public String invoke() {
        return "PushBase_6.9.1_StatsTracker logNotificationDismissed() : ";
    }
}
