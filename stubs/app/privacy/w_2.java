// Stands in for the push/analytics SDK's SDK instance (minified as app.privacy.w_2): b its meta
// (a_4 the instance id), c its remote config, d its logger. The SDK is never initialised here,
// so no instance is made.
package app.privacy;

public class w_2 {
    public static class Meta {
        public final String a_4;

        public Meta(String instanceId) {
            this.a_4 = instanceId;
        }
    }

    public static class RemoteConfig {
        public static class Flags {
            public final boolean b = false;
        }

        public final Flags b = new Flags();
    }

    public final Meta b;
    public RemoteConfig c = new RemoteConfig();
    public final mh.f_2 d = new mh.f_2();

    public w_2(String instanceId) {
        this.b = new Meta(instanceId);
    }
}
