// Stands in for the push/analytics SDK's integration-verifier log message (renamed
// app.ui.click.UnregisteredLog): builds its text only when invoked.
package app.ui.click;

import kotlin.jvm.functions.Function0;

public final class UnregisteredLog implements Function0<String> {
    public final RegistrationHandler handler;

    public UnregisteredLog(RegistrationHandler handler) {
        this.handler = handler;
    }

    @Override
    public String invoke() {
        return handler.tag + " unregisterDevice() : device unregistered.";
    }
}
