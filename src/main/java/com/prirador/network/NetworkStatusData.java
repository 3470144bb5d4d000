/*
 * Holds a numeric status and a message for a network result. The factories build status 3 for
 * unavailable and status 2 with a message, and only status 2 counts as success.
 */
package com.prirador.network;

public class NetworkStatusData {
    public final int status;
    public final String message;

    // msgCode is accepted but not stored
    public NetworkStatusData(int status, int msgCode, String message) {
        this.status = status;
        this.message = message;
    }

    /**
     * The default status of 1 makes isSuccess return false.
     */
    public NetworkStatusData() {
        this.status = 1;
        this.message = null;
    }

    public static NetworkStatusData createUnavailable() {
        return new NetworkStatusData(3, 1, null);
    }

    public static NetworkStatusData createWithCode(int msgCode, String message) {
        return new NetworkStatusData(2, msgCode, message);
    }

    public boolean isSuccess() {
        return status == 2;
    }
}
