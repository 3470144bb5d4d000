// Stands in for the push/analytics SDK's app-state log message (minified as
// xg.d_2): builds its text only when invoked.
package xg;

import kotlin.jvm.functions.Function0;

public final class d_2 implements Function0<String> {
    public final b_2 controller;
    public final pi.c_2 status;

    public d_2(b_2 controller, pi.c_2 status) {
        this.controller = controller;
        this.status = status;
    }

    @Override
    public String invoke() {
        return controller.tag + " onAppStatus() : " + status;
    }
}
