// Stands in for the push/analytics SDK's self-handled in-app log message (minified as
// aj.u0_2): builds its text only when invoked.
package aj;

import kotlin.jvm.functions.Function0;

public final class u0_2 implements Function0<String> {
    public final f1_2 job;

    public u0_2(f1_2 job) {
        this.job = job;
    }

    @Override
    public String invoke() {
        return job.tag + " getSelfHandledInApp() : ";
    }
}
