// Stands in for the push/analytics SDK's rich-push update log message (renamed
// lk.ProgressLogTask): builds its text only when invoked.
package lk;

import kotlin.jvm.functions.Function0;

public final class ProgressLogTask implements Function0<String> {
    public final NotificationData data;

    public ProgressLogTask(NotificationData data) {
        this.data = data;
    }

    @Override
    public String invoke() {
        return data.getTag() + " onUpdate() : progress update.";
    }
}
