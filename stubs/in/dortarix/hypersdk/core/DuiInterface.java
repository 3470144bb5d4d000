// Stands in for the payment SDK's DuiInterface (renamed, minified): the bridge to the SDK's web UI.
// There is no payment SDK here, so its steps do nothing and no payment starts.
package in.dortarix.hypersdk.core;

import android.app.Activity;

import in.dortarix.hypersdk.safe.DortarixWebView;

public class DuiInterface {
    public static void b(DuiInterface dui) {
    }

    public static void d(String callback, DortarixWebView webView, String payload) {
    }

    public static void e(DuiInterface dui, Activity activity) {
    }

    public static void f(DuiInterface dui, String activityId, SdkTracker tracker) {
    }

    public static void h(DuiInterface dui, String event, String payload, SdkTracker tracker) {
    }
}
