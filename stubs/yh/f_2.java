// Stands in for the push/analytics SDK's remote config log message (minified as
// yh.f_2): builds its text only when invoked.
package yh;

import com.moengage.core.internal.remoteconfig.RemoteConfigHandler;

import kotlin.jvm.functions.Function0;

public final class f_2 implements Function0<String> {
    public final RemoteConfigHandler handler;

    public f_2(RemoteConfigHandler handler) {
        this.handler = handler;
    }

    @Override
    public String invoke() {
        return handler.tag + " loadConfig() : network unavailable.";
    }
}
