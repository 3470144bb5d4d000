// Stands in for the push/analytics SDK's log message of a failed config-loaded callback
// (minified as wg.c_2).
package wg;

import kotlin.jvm.functions.Function0;

public final class c_2 implements Function0<String> {
    public static final c_2 a = new c_2();

    @Override
    public String invoke() {
        return "Core_RemoteConfigHandler onConfigLoaded() : ";
    }
}
