/*
 * Builds a debug message, only when invoke is called, from a NotificationBuilder's tag and the
 * auto-dismiss time in its notification payload.
 */
package push.notification2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class AutoDismissLog extends Lambda<String> implements Function0<String> {
    public final NotificationBuilder this$0;

    public AutoDismissLog(NotificationBuilder builder) {
        super(0);
        this.this$0 = builder;
    }

    @Override
    public String invoke() {
        return this.this$0.tag + " addAutoDismissIfAny() : Dismiss time: " + this.this$0.notificationPayload.autoDismissConfig.dismissTime;
    }
}
