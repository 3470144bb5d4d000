// Stands in for MoEngage's core controller provider (renamed): no MoEngage data is sent here, so
// events tracked through it are written to the SDK's log; its repository holds no user account (empty name) and
// keeps the user attributes saved to it in memory.
package app.core.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import com.moengage.core.Properties;

import app.inbox.AttributeCacheEntity;
import app.logging.Logger2;
import app.privacy.SdkInstance;

public class AccountService {
    public static class Analytics {
        public void stop(Context context) {
        }
    }

    public static class Controller {
        private final Analytics analytics = new Analytics();

        public void trackEvent(Context context, String eventName, Properties properties) {
            Logger2.Companion.log(4, null, () -> "Core_CoreController trackEvent() : " + eventName + " " + properties);
        }

        public void schedule(Context context) {
        }

        public Analytics analytics() {
            return analytics;
        }
    }

    public static class Account {
        public final String name = "";
    }

    public static class Repository {
        private final Account account = new Account();
        private final Map<String, AttributeCacheEntity> attributes = new HashMap<>();

        public Account getAccount() {
            return account;
        }

        public synchronized void saveAttribute(AttributeCacheEntity attribute) {
            attributes.put(attribute.getName(), attribute);
        }

        public synchronized String cachedUniqueId() {
            AttributeCacheEntity uniqueId = attributes.get("USER_ATTRIBUTE_UNIQUE_ID");
            return uniqueId == null ? null : uniqueId.getValue();
        }
    }

    // The SDK is enabled for every instance, as its init config says.
    public static class InstanceConfig {
        public final boolean enabled = true;
    }

    public static class AccountMeta {
        public final InstanceConfig config = new InstanceConfig();
    }

    private static final AccountMeta ACCOUNT_META = new AccountMeta();
    private static final Controller CONTROLLER = new Controller();
    private static final Repository REPOSITORY = new Repository();

    public static Repository getRepository(Context context, SdkInstance sdkInstance) {
        return REPOSITORY;
    }

    public static Controller getController(SdkInstance sdkInstance) {
        return CONTROLLER;
    }

    public static AccountMeta getAccountMeta(SdkInstance sdkInstance) {
        return ACCOUNT_META;
    }
}
