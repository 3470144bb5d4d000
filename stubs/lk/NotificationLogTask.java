// Stands in for the push/analytics SDK's rich-push update log message (renamed
// lk.NotificationLogTask): builds its text only when invoked.
package lk;

import kotlin.jvm.functions.Function0;

public final class NotificationLogTask implements Function0<String> {
    public final NotificationData data;

    public NotificationLogTask(NotificationData data) {
        this.data = data;
    }

    @Override
    public String invoke() {
        return data.getTag() + " onUpdate() : action: " + data.getAction();
    }
}
