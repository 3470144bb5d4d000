// Stands in for the push/analytics SDK's self-handled in-app log message (minified as
// aj.s0_2): builds its text only when invoked.
package aj;

import kotlin.jvm.functions.Function0;

public final class s0_2 implements Function0<String> {
    public final f1_2 job;

    public s0_2(f1_2 job) {
        this.job = job;
    }

    @Override
    public String invoke() {
        return job.tag + " getSelfHandledInApp() : ";
    }
}
