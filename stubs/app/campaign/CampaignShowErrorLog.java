// Stands in for the push/analytics SDK's test in-app log message (renamed
// app.campaign.CampaignShowErrorLog): builds its text only when invoked.
package app.campaign;

import kotlin.jvm.functions.Function0;

public final class CampaignShowErrorLog implements Function0<String> {
    public final CampaignShowHelper helper;

    public CampaignShowErrorLog(CampaignShowHelper helper) {
        this.helper = helper;
    }

    @Override
    public String invoke() {
        return helper.tag + " showTestInApp() : ";
    }
}
