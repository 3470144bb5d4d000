// Stands in for the push/analytics SDK's app open/exit log message (renamed
// jh.LogEventHelper): builds its text only when invoked.
package jh;

import app.core.sdk.MoEngageCore;

import kotlin.jvm.functions.Function0;

public final class LogEventHelper implements Function0<String> {
    public final MoEngageCore.LifecycleHandler handler;

    public LogEventHelper(MoEngageCore.LifecycleHandler handler) {
        this.handler = handler;
    }

    @Override
    public String invoke() {
        return handler.getTag() + " onAppClose() : ";
    }
}
