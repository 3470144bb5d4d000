// Stands in for Amazon Pay's ResponseCode.
package com.amazon.android.apay.common.model.constant;

/**
 * Holds only BAD_REQUEST, paired with the HTTP status 400.
 */
public enum ResponseCode {
    BAD_REQUEST(400);

    private final int responseCode;

    ResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
