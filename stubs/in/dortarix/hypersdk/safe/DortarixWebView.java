// Stands in for the payment SDK's web view (renamed, minified a: run a script on it); there is no SDK
// page to run it on.
package in.dortarix.hypersdk.safe;

import android.content.Context;
import android.webkit.WebView;

public class DortarixWebView extends WebView {
    public DortarixWebView(Context context) {
        super(context);
    }

    public static void a(DortarixWebView webView, String script) {
    }
}
