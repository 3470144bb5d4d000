// Stands in for the push/analytics SDK's self-handled in-app log message (minified as
// aj.t0_2): builds its text only when invoked.
package aj;

import kotlin.jvm.functions.Function0;

public final class t0_2 implements Function0<String> {
    public final f1_2 job;
    public final Object campaign;

    public t0_2(f1_2 job, Object campaign) {
        this.job = job;
        this.campaign = campaign;
    }

    @Override
    public String invoke() {
        return job.tag + " getSelfHandledInApp() : campaign: " + campaign;
    }
}
