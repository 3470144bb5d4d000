// Stands in for the push/analytics SDK's instance provider (minified as app.core.sdk.u_2): h is
// the repository of an SDK instance, kept in memory per instance id. n0 tells whether the
// remote config is due to load; there is no SDK server here, so it never is.
package app.core.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.privacy.w_2;

public final class u_2 {
    public static final class Store {
        public boolean flag = true;
        public int appVersion;

        public void L(boolean value) {
            flag = value;
        }

        public void q(int versionCode) {
            appVersion = versionCode;
        }
    }

    public static final class Repository {
        public final Store b = new Store();

        public boolean n0() {
            return false;
        }
    }

    private static final Map<String, Repository> REPOSITORIES = new HashMap<>();

    public static synchronized Repository h(Context context, w_2 sdkInstance) {
        Repository repository = REPOSITORIES.get(sdkInstance.b.a_4);
        if (repository == null) {
            repository = new Repository();
            REPOSITORIES.put(sdkInstance.b.a_4, repository);
        }
        return repository;
    }
}
