// Stands in for the payment SDK's log pusher (renamed, minified); no logs are sent.
package in.dortarix.hypersdk.analytics;

public class LogPusher {
    public static void c(String channel) {
    }
}
