/*
 * Zero-argument Kotlin lambda that captures an InAppController and an InstallStatus and, when
 * invoked, builds a trackInstallOrUpdate log line from the controller's tag and that status.
 */
package app.core.logs;

import app.account.InstallStatus;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstallStatusLogger extends Lambda implements Function0 {
    public final InstallStatus $status;
    public final InAppController this$0;

    public InstallStatusLogger(InAppController inAppController, InstallStatus installStatus) {
        super(0);
        this.this$0 = inAppController;
        this.$status = installStatus;
    }

    @Override
    public final Object invoke() {
        return this.this$0.tag + " trackInstallOrUpdate() : Status: " + this.$status;
    }
}
