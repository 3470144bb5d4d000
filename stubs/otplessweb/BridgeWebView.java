// Stands in for the one-tap sign-in SDK's web view (renamed): a WebView that passes native events to
// its page.
package otplessweb;

import android.content.Context;
import android.webkit.WebView;

import org.json.JSONObject;

public class BridgeWebView extends WebView {
    public BridgeWebView(Context context) {
        super(context);
    }

    public void sendEvent(String event) {
        evaluateJavascript("javascript:onNativeEvent(" + JSONObject.quote(event) + ")", null);
    }
}
