/*
 * Captures the owner and a push token and builds the processPushToken() log line from the owner's
 * tag only when invoke() runs, so nothing is concatenated until the message is needed.
 */
package app.push.notify;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ProcessTokenLog extends Lambda<Object> implements Function0<Object> {

    public final WidevineSessionManager owner;

    public final String token;

    @Override
    public final Object invoke() {
        return owner.tag + " processPushToken() : Token: " + this.token;
    }

    public ProcessTokenLog(WidevineSessionManager owner, String token) {
        super(0);
        this.owner = owner;
        this.token = token;
    }
}
