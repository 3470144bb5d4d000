/*
 * Wraps one Safe Browsing response that arrives either as a platform SafeBrowsingResponse or as an
 * InvocationHandler; each constructor fills one of the two fields. The show-interstitial method
 * picks a path from the feature's i() and j() checks, tried in that order. It converts whichever
 * representation is missing through the converter held by WebViewGlueCommunicator and caches the
 * result. If neither check passes, the exception returned by h() is thrown.
 */
package androidx.webkit.internal;

import android.annotation.SuppressLint;
import android.webkit.SafeBrowsingResponse;

import androidx.annotation.NonNull;
import androidx.webkit.SafeBrowsingResponseCompat;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.chromium.support_lib_boundary.SafeBrowsingResponseBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

public class a_2 extends SafeBrowsingResponseCompat {
    public SafeBrowsingResponse a;
    public SafeBrowsingResponseBoundaryInterface b;

    public a_2(@NonNull SafeBrowsingResponse safeBrowsingResponse) {
        this.a = safeBrowsingResponse;
    }

    public a_2(@NonNull InvocationHandler invocationHandler) {
        SafeBrowsingResponseBoundaryInterface safeBrowsingResponseBoundaryInterface = BoundaryInterfaceReflectionUtil.castToSuppLibClass(SafeBrowsingResponseBoundaryInterface.class, invocationHandler);
        this.b = safeBrowsingResponseBoundaryInterface;
    }

    @SuppressLint({"NewApi"})
    public void a(boolean z) {
        if (WebViewFeatureInternal.SAFE_BROWSING_RESPONSE_SHOW_INTERSTITIAL.i()) {
            // Null only when built from an InvocationHandler; the converted platform object is
            // stored so later calls skip conversion.
            if (this.a == null) {
                SafeBrowsingResponseBoundaryInterface safeBrowsingResponseBoundaryInterface = this.b;
                a = (SafeBrowsingResponse) WebViewGlueCommunicator.LAZY_COMPAT_CONVERTER_HOLDER.a.boundaryInterface.convertSafeBrowsingResponse(Proxy.getInvocationHandler(safeBrowsingResponseBoundaryInterface));
            }
            this.a.showInterstitial(z);
        } else if (WebViewFeatureInternal.SAFE_BROWSING_RESPONSE_SHOW_INTERSTITIAL.j()) {
            SafeBrowsingResponseBoundaryInterface safeBrowsingResponseBoundaryInterface2 = this.b;
            // Null only when built from a platform object; the converter's result is cast into a
            // boundary proxy and cached in b.
            if (safeBrowsingResponseBoundaryInterface2 == null) {
                SafeBrowsingResponseBoundaryInterface safeBrowsingResponseBoundaryInterface3 = BoundaryInterfaceReflectionUtil.castToSuppLibClass(SafeBrowsingResponseBoundaryInterface.class, WebViewGlueCommunicator.LAZY_COMPAT_CONVERTER_HOLDER.a.boundaryInterface.convertSafeBrowsingResponse(this.a));
                b = safeBrowsingResponseBoundaryInterface3;
                safeBrowsingResponseBoundaryInterface2 = safeBrowsingResponseBoundaryInterface3;
            }
            safeBrowsingResponseBoundaryInterface2.showInterstitial(z);
        } else {
            throw WebViewFeatureInternal.h();
        }
    }
}
