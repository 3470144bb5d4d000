// Stands in for the push/analytics SDK's integration-verifier log message (renamed
// app.ui.click.AccountDisabledLog): builds its text only when invoked.
package app.ui.click;

import kotlin.jvm.functions.Function0;

public final class AccountDisabledLog implements Function0<String> {
    public final RegistrationHandler handler;

    public AccountDisabledLog(RegistrationHandler handler) {
        this.handler = handler;
    }

    @Override
    public String invoke() {
        return handler.tag + " processRequest() : account disabled.";
    }
}
