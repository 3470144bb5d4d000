/*
 * Builds a log line with a campaign's tag, its id and a count of state updates. The campaign
 * fields are read when invoke() runs, not when the object is built.
 */
package app.campaign;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class StateUpdatesMessage extends Lambda implements Function0 {
    public final CampaignState campaign;
    public final int count;

    public StateUpdatesMessage(CampaignState campaignState, int i) {
        super(0);
        this.campaign = campaignState;
        this.count = i;
    }

    @Override
    public final Object invoke() {
        return this.campaign.tag + " update() : State Updates: " + this.campaign.campaignId + ", Count: " + this.count;
    }
}
