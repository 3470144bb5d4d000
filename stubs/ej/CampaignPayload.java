// Stands in for the push/analytics SDK's in-app campaign payload (renamed, package ej): the
// campaign's id, its template type and the screen orientations it can be shown in.
package ej;

import java.util.Set;

public class CampaignPayload {
    public final String campaignId;
    private final String templateType;
    private final Set<Integer> supportedStates;

    public CampaignPayload(String campaignId, String templateType, Set<Integer> supportedStates) {
        this.campaignId = campaignId;
        this.templateType = templateType;
        this.supportedStates = supportedStates;
    }

    public String templateType() {
        return templateType;
    }

    public Set<Integer> supportedStates() {
        return supportedStates;
    }
}
