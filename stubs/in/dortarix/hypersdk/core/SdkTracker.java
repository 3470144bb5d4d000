// Stands in for the payment SDK's tracker (renamed, minified g: track a value); nothing is tracked.
package in.dortarix.hypersdk.core;

public class SdkTracker {
    public static void g(SdkTracker tracker, String value) {
    }
}
