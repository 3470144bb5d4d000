// Stands in for the push/analytics SDK's in-app campaign state updater (renamed as
// app.campaign.CampaignState): the campaign and the update its task applies.
package app.campaign;

import android.content.Context;

import app.privacy.SdkInstance;
import inapptypes.UpdateType;

public class CampaignState {
    public final String tag = "InApp_UpdateCampaignState";
    public final Context context;
    public final SdkInstance sdkInstance;
    public final UpdateType updateState;
    public final String campaignId;
    public final boolean isSelfHandledOnly;

    public CampaignState(Context context, SdkInstance sdkInstance, UpdateType updateState, String campaignId, boolean isSelfHandledOnly) {
        this.context = context;
        this.sdkInstance = sdkInstance;
        this.updateState = updateState;
        this.campaignId = campaignId;
        this.isSelfHandledOnly = isSelfHandledOnly;
    }
}
