/*
 * Zero-argument Kotlin lambda that returns a fixed String log prefix for the NotifyHelper notify
 * method; unlike the sibling log lambdas, its result type is String rather than Object.
 */
package app.push.notify;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class NotifyHelperLog extends Lambda<String> implements Function0<String> {

    public static final NotifyHelperLog instance = new NotifyHelperLog();

    public NotifyHelperLog() {
        super(0);
    }

    @Override
    public final String invoke() {
        return "PushKit_4.6.1_NotifyHelper notifyNonMoEngagePush() : ";
    }
}
