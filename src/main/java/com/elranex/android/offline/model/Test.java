/*
 * Holds a single Boolean status, readable through one getter.
 */
package com.elranex.android.offline.model;

public class Test {
    private Boolean status;

    public Boolean getStatus() {
        return status;
    }
}
