/*
 * Shares one INSTANCE of a Function0 that returns the fixed log prefix used when logging a
 * notification impression, so the message object is reused.
 */
package push.notification2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class NotificationImpressionLog extends Lambda<String> implements Function0<String> {
    public static final NotificationImpressionLog INSTANCE = new NotificationImpressionLog();

    public NotificationImpressionLog() {
        super(0);
    }

    @Override
    public String invoke() {
        return "PushBase_6.9.1_StatsTracker logNotificationImpression() : ";
    }
}
