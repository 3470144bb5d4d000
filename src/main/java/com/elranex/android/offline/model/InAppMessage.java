/*
 * Holds one identifier string, readable through its only getter.
 */
package com.elranex.android.offline.model;

public class InAppMessage {
    private String id;

    public String getId() {
        return id;
    }
}
