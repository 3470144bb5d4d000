/*
 * Wraps one user Data object in its data field.
 */
package com.elranex.android.pojo.Userinfo;

public class UserData {
    private Data data;

    public Data getData() {
        return data;
    }
}
