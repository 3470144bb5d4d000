// Stands in for the push/analytics SDK's periodic sync log message (minified as
// nj.c_2): builds its text only when invoked.
package nj;

import kotlin.jvm.functions.Function0;

public final class c_2 implements Function0<String> {
    public final a_2 task;

    public c_2(a_2 task) {
        this.task = task;
    }

    @Override
    public String invoke() {
        return task.tag + " onRun() : ";
    }
}
