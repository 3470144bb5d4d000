// Stands in for the push/analytics SDK's rich-push update log message (renamed
// lk.TimerExpiryTask): builds its text only when invoked.
package lk;

import kotlin.jvm.functions.Function0;

public final class TimerExpiryTask implements Function0<String> {
    public final NotificationData data;

    public TimerExpiryTask(NotificationData data) {
        this.data = data;
    }

    @Override
    public String invoke() {
        return data.getTag() + " onUpdate() : timer expired.";
    }
}
