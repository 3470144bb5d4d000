// Stand-in for org.chromium.support_lib_boundary.WebResourceErrorBoundaryInterface.
package org.chromium.support_lib_boundary;

public interface WebResourceErrorBoundaryInterface {
    int getErrorCode();

    CharSequence getDescription();
}
