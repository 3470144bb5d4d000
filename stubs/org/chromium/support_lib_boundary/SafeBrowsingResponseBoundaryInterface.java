// Stand-in for org.chromium.support_lib_boundary.SafeBrowsingResponseBoundaryInterface.
package org.chromium.support_lib_boundary;

/**
 * Lacks the library's proceed and backToSafety calls.
 */
public interface SafeBrowsingResponseBoundaryInterface {
    void showInterstitial(boolean showInterstitial);
}
