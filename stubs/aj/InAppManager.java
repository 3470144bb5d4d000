// Stands in for the push/analytics SDK's in-app repository provider (renamed, package aj):
// getCampaign fetches a campaign from the SDK's server, which cannot be reached here, so each
// fetch fails.
package aj;

import android.content.Context;

import com.moengage.core.internal.model.ResultFailure;

import app.privacy.SdkInstance;

public final class InAppManager {
    public static final class Repository {
        public Object getCampaign(String campaignId, Object meta) {
            ResultFailure failure = new ResultFailure();
            failure.a = "No network connection.";
            return failure;
        }
    }

    private static final Repository REPOSITORY = new Repository();

    public static Repository info(Context context, SdkInstance sdkInstance) {
        return REPOSITORY;
    }
}
