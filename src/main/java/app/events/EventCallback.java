/*
 * Single-method callback that receives a SelfHandledCampaignData object from whatever code invokes
 * it.
 */
package app.events;

import app.campaign2.SelfHandledCampaignData;

public interface EventCallback {
    void onEvent(SelfHandledCampaignData data);
}
