// Stand-in for androidx.webkit.internal.WebViewGlueCommunicator: the converter between framework
// objects and support-library boundary interfaces, which a WebView APK provides (none here).
package androidx.webkit.internal;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public class WebViewGlueCommunicator {
    public static final LazyCompatConverterHolder LAZY_COMPAT_CONVERTER_HOLDER = new LazyCompatConverterHolder();

    public static class LazyCompatConverterHolder {
        public final WebkitToCompatConverter a = new WebkitToCompatConverter(null);
    }

    public static class WebkitToCompatConverter {
        public final WebkitToCompatConverterBoundaryInterface boundaryInterface;

        WebkitToCompatConverter(WebkitToCompatConverterBoundaryInterface boundaryInterface) {
            this.boundaryInterface = boundaryInterface;
        }
    }
}
