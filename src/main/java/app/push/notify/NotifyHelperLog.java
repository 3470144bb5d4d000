package app.push.notify;

import dr.i_2;

import kotlin.jvm.functions.Function0;

/**
 * Holds no state, so the single shared instance is reused.
 */
public final class NotifyHelperLog extends i_2 implements Function0<Object> {

    public static final NotifyHelperLog instance = new NotifyHelperLog();

    public NotifyHelperLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "PushKit_4.6.1_NotifyHelper notifyNonMoEngagePush() : ";
    }
}
