// Stand-in for the welmelix widevine library's WelmelixDownloadException.
package com.welmelix.widevinelibrary;

public class WelmelixDownloadException extends Exception {
    public WelmelixDownloadException(String message) {
        super(message);
    }

    public WelmelixDownloadException(Throwable cause) {
        super(cause);
    }
}
