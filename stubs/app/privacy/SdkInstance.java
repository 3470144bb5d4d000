// Stands in for MoEngage's SdkInstance (renamed): one SDK instance, its meta, its logger and its
// remote config (the SDK's defaults). The SDK is never initialised here, so no instance is made and
// its events are dropped.
package app.privacy;

import app.logging.Logger2;

public class SdkInstance {
    public static class Meta {
        public String appId;
        public boolean isDefaultInstance;
    }

    public static class RemoteConfig {
        public static class ModuleStatus {
            public boolean isInAppEnabled = true;
        }

        public static class SecurityConfig {
            public boolean isEncryptionEnabled;
        }

        public static class FeatureConfig {
            public final SecurityConfig security = new SecurityConfig();
        }

        public boolean isAppEnabled = true;
        public final ModuleStatus moduleStatus = new ModuleStatus();
        public final FeatureConfig featureConfig = new FeatureConfig();
    }

    public Meta meta;
    public Logger2 logger;
    public final RemoteConfig remoteConfig = new RemoteConfig();
}
