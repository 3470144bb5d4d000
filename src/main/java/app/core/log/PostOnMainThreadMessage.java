/*
 * Returns a constant log prefix for the postOnMainThread helper's log lines. It holds no state, so
 * it is shared through INSTANCE.
 */
package app.core.log;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class PostOnMainThreadMessage extends Lambda implements Function0 {
    public static final PostOnMainThreadMessage INSTANCE = new PostOnMainThreadMessage();

    public PostOnMainThreadMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "Core_Utils postOnMainThread() : ";
    }
}
