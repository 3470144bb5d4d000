// Stands in for the push/analytics SDK's show-in-app log message (renamed
// aj.ErrorHandlerTask): builds its text only when invoked.
package aj;

import kotlin.jvm.functions.Function0;

public final class ErrorHandlerTask implements Function0<String> {
    public final PushTask task;

    public ErrorHandlerTask(PushTask task) {
        this.task = task;
    }

    @Override
    public String invoke() {
        return task.tag + " show() : ";
    }
}
