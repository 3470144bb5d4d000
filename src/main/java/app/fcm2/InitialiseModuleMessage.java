/*
 * Returns a fixed log message from invoke(), and the single shared instance is a zero-argument
 * Kotlin function, so callers get the text only when they call it.
 */
package app.fcm2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class InitialiseModuleMessage extends Lambda implements Function0 {
    public static final InitialiseModuleMessage instance = new InitialiseModuleMessage();

    public InitialiseModuleMessage() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "FCM_6.5.0_FcmModuleManager initialiseModule() : Initialising FCM module";
    }
}
