// Stands in for the push/analytics SDK's show-in-app job (renamed, package aj): findCampaign
// picks the campaign to show from the cached config (none is kept here), buildPayload fetches
// its payload (there is no SDK server here, so none), and the dependencies' displayer shows it.
package aj;

import android.content.Context;

import app.privacy.SdkInstance;

public final class PushTask {
    public static final class Displayer {
        public void display(Context context, Object campaign, Object payload) {
        }
    }

    public static final class Dependencies {
        public final Displayer displayer = new Displayer();
    }

    public final String tag = "InApp_ShowInAppJob";
    public final Context context;
    public final SdkInstance sdkInstance;
    public final Dependencies dependencies = new Dependencies();

    public PushTask(Context context, SdkInstance sdkInstance) {
        this.context = context;
        this.sdkInstance = sdkInstance;
    }

    public Object findCampaign(Object config) {
        return null;
    }

    public Object buildPayload(Object campaign, Object triggerMeta) {
        return null;
    }
}
