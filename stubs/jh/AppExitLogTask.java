// Stands in for the push/analytics SDK's app open/exit log message (renamed
// jh.AppExitLogTask): builds its text only when invoked.
package jh;

import app.core.sdk.MoEngageCore;

import kotlin.jvm.functions.Function0;

public final class AppExitLogTask implements Function0<String> {
    public final MoEngageCore.LifecycleHandler handler;

    public AppExitLogTask(MoEngageCore.LifecycleHandler handler) {
        this.handler = handler;
    }

    @Override
    public String invoke() {
        return handler.getTag() + " onAppClose() : ";
    }
}
