// Stands in for the push/analytics SDK's activity cache of an SDK instance (renamed):
// clearCache drops what was kept for a stopped activity; nothing is kept here.
package app.core.sdk;

import android.content.Context;

import app.privacy.ActivityMeta;
import app.privacy.SdkInstance;

public final class CacheCleanupThread {
    private static final CacheCleanupThread INSTANCE = new CacheCleanupThread();

    public static CacheCleanupThread getInstance(Context context, SdkInstance sdkInstance) {
        return INSTANCE;
    }

    public void clearCache(ActivityMeta meta) {
    }
}
