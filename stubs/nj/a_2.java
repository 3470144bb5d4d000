// Stands in for the push/analytics SDK's periodic sync job of an SDK instance (minified as
// nj.a_2): a is the hourly work, b the data sync, d.a the stored run and sync times, e.c whether
// syncs wait for their interval. No data is sent here, so both jobs only log.
package nj;

import android.content.Context;

import app.privacy.w_2;

public final class a_2 {
    public static final class Store {
        private long lastRunTime;
        private long lastSyncTime;
        private long syncInterval;

        public long r() {
            return lastRunTime;
        }

        public void o(long time) {
            lastRunTime = time;
        }

        public long C() {
            return lastSyncTime;
        }

        public long t() {
            return syncInterval;
        }
    }

    public static final class Repository {
        public final Store a = new Store();
    }

    public static final class Config {
        public final boolean c = true;
    }

    public final String tag = "Core_PeriodicSyncJob";
    public final w_2 b;
    public final Repository d = new Repository();
    public final Config e = new Config();

    public a_2(Context context, w_2 sdkInstance) {
        this.b = sdkInstance;
    }

    public void a() {
        mh.f_2.c(b.d, 0, null, () -> tag + " run() : nothing to run.", 3);
    }

    public void b() {
        mh.f_2.c(b.d, 0, null, () -> tag + " sync() : nothing to send.", 3);
    }
}
