// Stands in for the push/analytics SDK's integration-verifier log message (renamed
// app.ui.click.VerificationClickMessage): builds its text only when invoked.
package app.ui.click;

import com.moengage.integrationverifier.internal.IntegrationVerificationActivity;

import kotlin.jvm.functions.Function0;

public final class VerificationClickMessage implements Function0<String> {
    public final IntegrationVerificationActivity activity;

    public VerificationClickMessage(IntegrationVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public String invoke() {
        return "IntVerify_IntegrationVerificationActivity onClick() : " + (activity.g ? "unregistering device." : "registering device.");
    }
}
