// Stand-in for the welmelix widevine library's NetworkConnectedException: a download failed on the
// network.
package com.welmelix.widevinelibrary;

public class NetworkConnectedException extends Exception {
    public NetworkConnectedException(Throwable cause) {
        super(cause);
    }
}
