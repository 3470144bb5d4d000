// Stands in for the push/analytics SDK's attribute log message (minified as
// ch.i_2): builds its text only when invoked.
package ch;

import kotlin.jvm.functions.Function0;

public final class i_2 implements Function0<String> {
    public final k_2 sender;

    public i_2(k_2 sender) {
        this.sender = sender;
    }

    @Override
    public String invoke() {
        return sender.tag + " trackAttribute() : attribute name not allowed.";
    }
}
