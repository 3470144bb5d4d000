// Stands in for the push/analytics SDK's rich-push update log message (renamed
// lk.TimerExpiryLogTask): builds its text only when invoked.
package lk;

import kotlin.jvm.functions.Function0;

public final class TimerExpiryLogTask implements Function0<String> {
    public final NotificationData data;
    public final int notificationId;
    public final String displayName;

    public TimerExpiryLogTask(NotificationData data, int notificationId, String displayName) {
        this.data = data;
        this.notificationId = notificationId;
        this.displayName = displayName;
    }

    @Override
    public String invoke() {
        return data.getTag() + " onUpdate() : notification " + notificationId + ", template " + displayName;
    }
}
