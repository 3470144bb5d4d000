// Stands in for the push/analytics SDK's show-in-app log message (renamed
// aj.PermissionTask): builds its text only when invoked.
package aj;

import kotlin.jvm.functions.Function0;

public final class PermissionTask implements Function0<String> {
    public final PushTask task;
    public final Object campaign;

    public PermissionTask(PushTask task, Object campaign) {
        this.task = task;
        this.campaign = campaign;
    }

    @Override
    public String invoke() {
        return task.tag + " show() : campaign: " + campaign;
    }
}
