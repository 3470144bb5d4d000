// Stands in for the payment SDK's JavaScript bridge (renamed, minified m: a call from the page);
// there is no SDK page here.
package in.dortarix.hypersdk.core;

public class JBridge {
    public static void m(JBridge bridge, String payload) {
    }
}
