// Stands in for the push/analytics SDK's rich-push update log message (renamed
// lk.NotificationCancelTask): builds its text only when invoked.
package lk;

import kotlin.jvm.functions.Function0;

public final class NotificationCancelTask implements Function0<String> {
    public final NotificationData data;
    public final int notificationId;

    public NotificationCancelTask(NotificationData data, int notificationId) {
        this.data = data;
        this.notificationId = notificationId;
    }

    @Override
    public String invoke() {
        return data.getTag() + " onUpdate() : notification " + notificationId + " is not active.";
    }
}
