// Stands in for the push/analytics SDK's log message of a skipped compliance update (minified as
// app.core.sdk.v_2).
package app.core.sdk;

import kotlin.jvm.functions.Function0;

public final class v_2 implements Function0<String> {
    public static final v_2 a = new v_2();

    @Override
    public String invoke() {
        return "Core_ComplianceHelper : SDK disabled, nothing to update.";
    }
}
