// Stands in for the push/analytics SDK's app-state log message (minified as
// xg.e_2): builds its text only when invoked.
package xg;

import kotlin.jvm.functions.Function0;

public final class e_2 implements Function0<String> {
    public final b_2 controller;

    public e_2(b_2 controller) {
        this.controller = controller;
    }

    @Override
    public String invoke() {
        return controller.tag + " onAppStatus() : ";
    }
}
