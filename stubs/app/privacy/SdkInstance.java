// Stands in for MoEngage's SdkInstance (renamed): one SDK instance, its meta and its logger. The SDK
// is never initialised here, so no instance is made and its events are dropped.
package app.privacy;

import app.logging.Logger2;

public class SdkInstance {
    public static class Meta {
        public String appId;
        public boolean isDefaultInstance;
    }

    public Meta meta;
    public Logger2 logger;
}
