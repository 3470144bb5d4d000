// Stands in for the push/analytics SDK's test-campaign store (renamed, package kj): markSeen
// keeps the campaign ids seen, in memory.
package kj;

import android.content.Context;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.privacy.SdkInstance;

public final class DraftHelper {
    private static final Set<String> SEEN = new HashSet<>();

    public DraftHelper(Context context, SdkInstance sdkInstance) {
    }

    public void markSeen(List<String> campaignIds) {
        synchronized (SEEN) {
            SEEN.addAll(campaignIds);
        }
    }
}
