/*
 * Returns a fixed log prefix from invoke(), where the text ends in a colon and a space; the shared
 * zero-argument function object lets callers hand the text over without building it.
 */
package app.fcm2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class NotifyNonMoEngagePushMessage extends Lambda implements Function0 {
    public static final NotifyNonMoEngagePushMessage instance = new NotifyNonMoEngagePushMessage();

    public NotifyNonMoEngagePushMessage() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "FCM_6.5.0_NotifyHelper notifyNonMoEngagePush() : ";
    }
}
