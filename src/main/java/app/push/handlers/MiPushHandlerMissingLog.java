package app.push.handlers;

import dr.i_2;

import kotlin.jvm.functions.Function0;

/**
 * Stateless supplier; one shared instance is enough because the text never changes.
 */
public final class MiPushHandlerMissingLog extends i_2 implements Function0<Object> {

    public static final MiPushHandlerMissingLog instance = new MiPushHandlerMissingLog();

    public MiPushHandlerMissingLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "Core_PushManager loadMiPushHandler() : Mi Push module not found";
    }
}
