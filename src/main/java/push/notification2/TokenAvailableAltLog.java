/*
 * Shares one INSTANCE of a Function0 that returns the same token-available log prefix as
 * TokenAvailableLog, as a separate class and instance.
 */
package push.notification2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class TokenAvailableAltLog extends Lambda<String> implements Function0<String> {
    public static final TokenAvailableAltLog INSTANCE = new TokenAvailableAltLog();

    public TokenAvailableAltLog() {
        super(0);
    }

    @Override
    public String invoke() {
        return "PushBase_6.9.1_Utils notifyTokenAvailable() : ";
    }
}
