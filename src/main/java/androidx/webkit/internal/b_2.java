/*
 * Exposes a web resource error's code and description whether it was built from a platform
 * WebResourceError or from an InvocationHandler. Both getters try the feature's i() check first
 * and use the platform object from d(). Otherwise they fall back to the j() check and the boundary
 * proxy from c(), and throw the exception from h() if neither passes. d() and c() each create the
 * missing representation on first use through the converter held by WebViewGlueCommunicator, then
 * return the cached field.
 */
package androidx.webkit.internal;

import android.annotation.SuppressLint;
import android.webkit.WebResourceError;

import androidx.annotation.NonNull;
import androidx.webkit.WebResourceErrorCompat;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.chromium.support_lib_boundary.WebResourceErrorBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

public class b_2 extends WebResourceErrorCompat {
    public WebResourceError a;
    public WebResourceErrorBoundaryInterface b;

    public b_2(@NonNull WebResourceError webResourceError) {
        this.a = webResourceError;
    }

    public b_2(@NonNull InvocationHandler invocationHandler) {
        // Each constructor sets exactly one field; the other stays null until d() or c() fills it.
        this.b = BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebResourceErrorBoundaryInterface.class, invocationHandler);
    }

    @Override
    @SuppressLint({"NewApi"})
    public int b() {
        if (WebViewFeatureInternal.WEB_RESOURCE_ERROR_GET_CODE.i()) {
            return d().getErrorCode();
        }
        if (WebViewFeatureInternal.WEB_RESOURCE_ERROR_GET_CODE.j()) {
            return c().getErrorCode();
        }
        throw WebViewFeatureInternal.h();
    }

    @Override
    @SuppressLint({"NewApi"})
    @NonNull
    public CharSequence a() {
        if (WebViewFeatureInternal.WEB_RESOURCE_ERROR_GET_DESCRIPTION.i()) {
            return d().getDescription();
        }
        if (WebViewFeatureInternal.WEB_RESOURCE_ERROR_GET_DESCRIPTION.j()) {
            return c().getDescription();
        }
        throw WebViewFeatureInternal.h();
    }

    public final WebResourceError d() {
        // Reached only for instances built from a handler; the proxy's handler is unwrapped and
        // converted, then kept for later calls.
        if (this.a == null) {
            WebResourceError convertWebResourceError = (WebResourceError) WebViewGlueCommunicator.LAZY_COMPAT_CONVERTER_HOLDER.a.boundaryInterface.convertWebResourceError(Proxy.getInvocationHandler(this.b));
            this.a = convertWebResourceError;
            return convertWebResourceError;
        }
        return this.a;
    }

    public final WebResourceErrorBoundaryInterface c() {
        // Reached only for instances built from a platform error; the converted object is cast
        // into a boundary proxy and cached.
        if (this.b == null) {
            WebResourceErrorBoundaryInterface webResourceErrorBoundaryInterface = BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebResourceErrorBoundaryInterface.class, WebViewGlueCommunicator.LAZY_COMPAT_CONVERTER_HOLDER.a.boundaryInterface.convertWebResourceError(this.a));
            this.b = webResourceErrorBoundaryInterface;
            return webResourceErrorBoundaryInterface;
        }
        return this.b;
    }
}
