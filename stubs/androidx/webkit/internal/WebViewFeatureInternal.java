// Stand-in for androidx.webkit.internal.WebViewFeatureInternal: i = isSupportedByFramework,
// j = isSupportedByWebView (no support-library WebView here), h = the unsupported-feature error.
package androidx.webkit.internal;

import android.os.Build;

public class WebViewFeatureInternal {
    public static final WebViewFeatureInternal SAFE_BROWSING_RESPONSE_SHOW_INTERSTITIAL = new WebViewFeatureInternal(Build.VERSION_CODES.O_MR1);
    public static final WebViewFeatureInternal WEB_RESOURCE_ERROR_GET_CODE = new WebViewFeatureInternal(Build.VERSION_CODES.M);
    public static final WebViewFeatureInternal WEB_RESOURCE_ERROR_GET_DESCRIPTION = new WebViewFeatureInternal(Build.VERSION_CODES.M);

    private final int frameworkApi;

    private WebViewFeatureInternal(int frameworkApi) {
        this.frameworkApi = frameworkApi;
    }

    public boolean i() {
        return Build.VERSION.SDK_INT >= frameworkApi;
    }

    /**
     * This is always false in this stub; the library asks the installed WebView package whether it
     * supports the feature.
     */
    public boolean j() {
        return false;
    }

    public static UnsupportedOperationException h() {
        return new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }
}
