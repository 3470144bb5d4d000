/*
 * Kotlin lambda that captures whether a token update is required, along with the current and saved
 * tokens. Only when invoke() runs does it format them with the owner's tag into a
 * processPushToken() log message. The current and saved tokens each start a new line after a
 * newline.
 */
package app.push.notify;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class TokenUpdateLog extends Lambda<Object> implements Function0<Object> {

    public final WidevineSessionManager owner;

    public final boolean tokenUpdateRequired;

    public final String currentToken;

    public final String savedToken;

    @Override
    public final Object invoke() {
        return owner.tag + " processPushToken() : Token Update Required: " + this.tokenUpdateRequired + " \n Current Token: " + this.currentToken + " \n Saved Token: " + this.savedToken;
    }

    public TokenUpdateLog(WidevineSessionManager owner, boolean tokenUpdateRequired, String currentToken, String savedToken) {
        super(0);
        this.owner = owner;
        this.tokenUpdateRequired = tokenUpdateRequired;
        this.currentToken = currentToken;
        this.savedToken = savedToken;
    }
}
