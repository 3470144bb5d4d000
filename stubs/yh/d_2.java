// Stands in for the push/analytics SDK's remote config log message (minified as
// yh.d_2): builds its text only when invoked.
package yh;

import com.moengage.core.internal.remoteconfig.RemoteConfigHandler;

import kotlin.jvm.functions.Function0;

public final class d_2 implements Function0<String> {
    public final RemoteConfigHandler handler;

    public d_2(RemoteConfigHandler handler) {
        this.handler = handler;
    }

    @Override
    public String invoke() {
        return handler.tag + " loadConfig() : instance id is blank, config not loaded.";
    }
}
