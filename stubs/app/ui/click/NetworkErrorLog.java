// Stands in for the push/analytics SDK's integration-verifier log message (renamed
// app.ui.click.NetworkErrorLog): builds its text only when invoked.
package app.ui.click;

import kotlin.jvm.functions.Function0;

public final class NetworkErrorLog implements Function0<String> {
    public final RegistrationHandler handler;

    public NetworkErrorLog(RegistrationHandler handler) {
        this.handler = handler;
    }

    @Override
    public String invoke() {
        return handler.tag + " processRequest() : no network.";
    }
}
