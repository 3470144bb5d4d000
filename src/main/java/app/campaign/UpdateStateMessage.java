/*
 * Builds a log line with a campaign's tag, its updateState and its id. The values are read from
 * the held CampaignState each time invoke() runs.
 */
package app.campaign;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class UpdateStateMessage extends Lambda implements Function0 {
    public final CampaignState campaign;

    public UpdateStateMessage(CampaignState campaignState) {
        super(0);
        this.campaign = campaignState;
    }

    @Override
    public final Object invoke() {
        return this.campaign.tag + " update() : Update State: " + this.campaign.updateState + ", Campaign-id:" + this.campaign.campaignId;
    }
}
