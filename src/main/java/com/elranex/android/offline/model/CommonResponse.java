/*
 * Holds a reply's message text and a Boolean status, exposed only through getters.
 */
package com.elranex.android.offline.model;

public class CommonResponse {
    private String message;
    private Boolean status;

    public String getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }
}
