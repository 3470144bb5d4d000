// Stands in for the push/analytics SDK's self-handled in-app job (minified as aj.f1_2): c picks
// the first of the given campaigns, b builds its payload (there is no SDK server here, so none
// is built), d hands the campaign data to the listener.
package aj;

import android.content.Context;

import java.util.List;

import app.privacy.w_2;

public final class f1_2 {
    public final String tag = "InApp_SelfHandledJob";
    public final Context a;
    public final w_2 b;

    public f1_2(Context context, w_2 sdkInstance) {
        this.a = context;
        this.b = sdkInstance;
    }

    public Object c(List<Object> campaigns) {
        return campaigns.isEmpty() ? null : campaigns.get(0);
    }

    public Object b(Object campaign, Object triggerMeta) {
        return null;
    }

    public void d(ej.n_2 data, oj.b_2 listener) {
        listener.a(data);
    }
}
