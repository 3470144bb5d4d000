// Stands in for the push/analytics SDK's in-app campaign payload (renamed, package ej): the
// campaign's meta and the screen orientations it can be shown in.
package ej;

import java.util.Set;

import app.campaign.CampaignData;

public class CampaignPayload {
    public final CampaignData.Meta metaData;
    private final Set<Integer> supportedStates;

    public CampaignPayload(CampaignData.Meta metaData, Set<Integer> supportedStates) {
        this.metaData = metaData;
        this.supportedStates = supportedStates;
    }

    public String templateType() {
        return metaData.getTemplateType();
    }

    public Set<Integer> supportedStates() {
        return supportedStates;
    }
}
