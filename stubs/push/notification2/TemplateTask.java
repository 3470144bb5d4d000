// Stands in for the push/analytics SDK's push display log message (renamed
// push.notification2.TemplateTask): builds its text only when invoked.
package push.notification2;

import kotlin.jvm.functions.Function0;

public final class TemplateTask implements Function0<String> {
    public final com.moengage.pushbase.internal.PushHelper helper;

    public TemplateTask(com.moengage.pushbase.internal.PushHelper helper) {
        this.helper = helper;
    }

    @Override
    public String invoke() {
        return "PushBase_PushHelper showNotificationFromPayload() : ";
    }
}
