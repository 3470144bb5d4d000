/*
 * Supplies a fixed log prefix for a JSON mapping step. invoke() holds no state, so callers can
 * share the single INSTANCE.
 */
package app.core.log;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FromJsonMessage extends Lambda implements Function0 {
    public static final FromJsonMessage INSTANCE = new FromJsonMessage();

    public FromJsonMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "Core_Mapper fromJson() : ";
    }
}
