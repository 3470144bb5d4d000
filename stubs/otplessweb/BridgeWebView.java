// Stands in for the one-tap sign-in SDK's web view (renamed; some callers name it ReloadableView): a
// WebView that passes native events to its page.
package otplessweb;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

public class BridgeWebView extends WebView {
    // The view shown over the page when it fails to load; a retry hides it and reloads.
    public View errorView;

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void sendEvent(String event) {
        evaluateJavascript("javascript:onNativeEvent(" + JSONObject.quote(event) + ")", null);
    }
}
