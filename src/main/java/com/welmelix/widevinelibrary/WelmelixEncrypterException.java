/*
 * Checked exception for encryption failures, created from a message or by wrapping the Throwable
 * that caused it.
 */
package com.welmelix.widevinelibrary;

public class WelmelixEncrypterException extends Exception {

    private static final long serialVersionUID = 271059424697898199L;

    public WelmelixEncrypterException(String message) {
        super(message);
    }

    public WelmelixEncrypterException(Throwable cause) {
        super(cause);
    }
}
