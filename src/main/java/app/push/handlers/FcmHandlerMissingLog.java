package app.push.handlers;

import dr.i_2;

import kotlin.jvm.functions.Function0;

/**
 * Holds no state, so the single shared instance serves every caller.
 */
public final class FcmHandlerMissingLog extends i_2 implements Function0<Object> {

    public static final FcmHandlerMissingLog instance = new FcmHandlerMissingLog();

    public FcmHandlerMissingLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "Core_PushManager loadFcmHandler() : FCM module not found";
    }
}
