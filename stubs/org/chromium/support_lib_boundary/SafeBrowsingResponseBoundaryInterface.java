// Stands in for Chromium's support-library boundary SafeBrowsingResponseBoundaryInterface.
package org.chromium.support_lib_boundary;

public interface SafeBrowsingResponseBoundaryInterface {
    void showInterstitial(boolean allowReporting);
}
