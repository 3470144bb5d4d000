// Stands in for MoEngage's CoreInstanceProvider (renamed): an instance's controller, preferences and
// session store. No MoEngage data is sent here, so events, logs and sessions are dropped; the
// preferences are the instance's own shared preferences, which the repository's cache store
// clears. No in-memory cache is kept.
package app.core.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import app.privacy.SdkInstance;

public final class CoreInstanceProvider {

    public static final class Storage {
        private final SharedPreferences prefs;

        Storage(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public void commit() {
        }

        public void setSyncPending(boolean pending) {
            prefs.edit().putBoolean("log_sync_pending", pending).apply();
        }
    }

    public static final class Preferences {
        public final Storage storage;
        private final SharedPreferences prefs;

        Preferences(SharedPreferences prefs) {
            this.prefs = prefs;
            storage = new Storage(prefs);
        }

        public boolean isLogEnabled() {
            return prefs.getBoolean("enable_logs", false);
        }

        public long lastSyncTime() {
            return prefs.getLong("last_log_sync", 0L);
        }

        public void saveLogs(List<?> logs) {
        }
    }

    public static final class SessionStore {
        public final String tag = "Core_AnalyticsHandler";

        public void flush() {
        }
    }

    public static final class CacheStore {
        private final SharedPreferences prefs;

        CacheStore(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public void clear() {
            prefs.edit().clear().apply();
        }
    }

    public static final class Repository {
        public final CacheStore cacheStore;

        Repository(SharedPreferences prefs) {
            cacheStore = new CacheStore(prefs);
        }
    }

    public static final class CacheManager {
        public void clearCache() {
        }
    }

    private static final CacheManager CACHE_MANAGER = new CacheManager();
    private static final SessionStore SESSION_STORE = new SessionStore();

    public static AccountService.Controller forInstance(SdkInstance sdkInstance) {
        return AccountService.getController(sdkInstance);
    }

    public static Preferences preferences(Context context, SdkInstance sdkInstance) {
        return new Preferences(context.getSharedPreferences("pref_moe_" + sdkInstance.meta.appId, Context.MODE_PRIVATE));
    }

    public static Repository getRepository(Context context, SdkInstance sdkInstance) {
        return new Repository(context.getSharedPreferences("pref_moe_" + sdkInstance.meta.appId, Context.MODE_PRIVATE));
    }

    public static CacheManager getCacheManager(Context context, SdkInstance sdkInstance) {
        return CACHE_MANAGER;
    }

    public static SessionStore sessionStore(Context context, SdkInstance sdkInstance) {
        return SESSION_STORE;
    }

    public static void clearSession(Context context, SdkInstance sdkInstance) {
    }
}
