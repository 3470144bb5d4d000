// Stands in for the push/analytics SDK's activity lifecycle log message (renamed
// jh.ActivityStateHandlerLog): builds its text only when invoked.
package jh;

import kotlin.jvm.functions.Function0;

public final class ActivityStateHandlerLog implements Function0<String> {
    public final ActivityStateHandler handler;

    public ActivityStateHandlerLog(ActivityStateHandler handler) {
        this.handler = handler;
    }

    @Override
    public String invoke() {
        return handler.tag + " onStop() : ";
    }
}
