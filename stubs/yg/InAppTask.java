// Stands in for the push/analytics SDK's in-app app-open log message (renamed
// yg.InAppTask): builds its text only when invoked.
package yg;

import kotlin.jvm.functions.Function0;

public final class InAppTask implements Function0<String> {
    public final InAppHandler handler;

    public InAppTask(InAppHandler handler) {
        this.handler = handler;
    }

    @Override
    public String invoke() {
        return handler.tag + " onAppOpen() : ";
    }
}
