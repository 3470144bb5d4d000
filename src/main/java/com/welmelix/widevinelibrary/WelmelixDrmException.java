/*
 * Checked exception for DRM failures, created either from a message or from a wrapped cause.
 */
package com.welmelix.widevinelibrary;

public class WelmelixDrmException extends Exception {

    private static final long serialVersionUID = 271059424697898199L;

    public WelmelixDrmException(String message) {
        super(message);
    }

    public WelmelixDrmException(Throwable cause) {
        super(cause);
    }
}
