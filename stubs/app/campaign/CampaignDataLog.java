// Stands in for the push/analytics SDK's test in-app log message (renamed
// app.campaign.CampaignDataLog): builds its text only when invoked.
package app.campaign;

import kotlin.jvm.functions.Function0;

public final class CampaignDataLog implements Function0<String> {
    public final CampaignShowHelper helper;

    public CampaignDataLog(CampaignShowHelper helper) {
        this.helper = helper;
    }

    @Override
    public String invoke() {
        return helper.tag + " showTestInApp() : campaign id: " + helper.campaignId;
    }
}
