// Stands in for the push/analytics SDK's test in-app log message (renamed
// app.campaign.CampaignPayloadLog): builds its text only when invoked.
package app.campaign;

import kotlin.jvm.functions.Function0;

public final class CampaignPayloadLog implements Function0<String> {
    public final CampaignShowHelper helper;

    public CampaignPayloadLog(CampaignShowHelper helper) {
        this.helper = helper;
    }

    @Override
    public String invoke() {
        return helper.tag + " showTestInApp() : ";
    }
}
