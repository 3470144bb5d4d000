// Stands in for the one-tap sign-in SDK's container view (renamed): holds its web view and bridge.
package otplessview;

import android.content.Context;
import android.widget.FrameLayout;

import otplessweb.BridgeWebView;
import otplessweb.WebBridgeManager;

public class PriradorContainerView extends FrameLayout {
    private final BridgeWebView webView;
    private final WebBridgeManager webManager = new WebBridgeManager();

    public PriradorContainerView(Context context) {
        super(context);
        webView = new BridgeWebView(context, null);
        addView(webView);
    }

    public WebBridgeManager getWebManager() {
        return webManager;
    }

    public BridgeWebView getWebView() {
        return webView;
    }
}
