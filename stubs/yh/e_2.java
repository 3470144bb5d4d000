// Stands in for the push/analytics SDK's remote config log message (minified as
// yh.e_2): builds its text only when invoked.
package yh;

import com.moengage.core.internal.remoteconfig.RemoteConfigHandler;

import kotlin.jvm.functions.Function0;

public final class e_2 implements Function0<String> {
    public final RemoteConfigHandler handler;

    public e_2(RemoteConfigHandler handler) {
        this.handler = handler;
    }

    @Override
    public String invoke() {
        return handler.tag + " loadConfig() : loading config.";
    }
}
