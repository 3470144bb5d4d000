/*
 * Shares one INSTANCE of a Function0 that returns a fixed message noting an empty campaign id
 * while a notification impression is being logged.
 */
package push.notification2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class CampaignIdEmptyImpressionLog extends Lambda<String> implements Function0<String> {
    public static final CampaignIdEmptyImpressionLog INSTANCE = new CampaignIdEmptyImpressionLog();

    public CampaignIdEmptyImpressionLog() {
        super(0);
    }

    @Override
    public String invoke() {
        return "PushBase_6.9.1_StatsTracker logNotificationImpression() : Campaign Id empty";
    }
}
