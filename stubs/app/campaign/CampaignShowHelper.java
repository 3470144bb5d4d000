// Stands in for the push/analytics SDK's test in-app job (renamed): showError tells the tester
// why the campaign can't be shown (a toast), show would display the campaign, which no in-app
// view shows here, so it only logs.
package app.campaign;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.privacy.SdkInstance;
import ej.CampaignPayload;

public final class CampaignShowHelper {
    public final String tag = "InApp_ShowTestInAppJob";
    public final Context context;
    public final SdkInstance sdkInstance;
    public final String campaignId;

    public CampaignShowHelper(Context context, SdkInstance sdkInstance, String campaignId) {
        this.context = context;
        this.sdkInstance = sdkInstance;
        this.campaignId = campaignId;
    }

    public void showError(String message) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, message, Toast.LENGTH_LONG).show());
    }

    public void show(CampaignPayload payload) {
        sdkInstance.logger.log(5, null, () -> tag + " show() : campaign " + campaignId);
    }
}
