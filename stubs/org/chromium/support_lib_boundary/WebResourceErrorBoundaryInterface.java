// Stands in for Chromium's support-library boundary WebResourceErrorBoundaryInterface.
package org.chromium.support_lib_boundary;

public interface WebResourceErrorBoundaryInterface {
    int getErrorCode();

    CharSequence getDescription();
}
