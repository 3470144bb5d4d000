/*
 * Shares one INSTANCE of a Function0 that returns the fixed log prefix for reporting that a push
 * token is available.
 */
package push.notification2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class TokenAvailableLog extends Lambda<String> implements Function0<String> {
    public static final TokenAvailableLog INSTANCE = new TokenAvailableLog();

    public TokenAvailableLog() {
        super(0);
    }

    @Override
    public String invoke() {
        return "PushBase_6.9.1_Utils notifyTokenAvailable() : ";
    }
}
