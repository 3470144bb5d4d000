/*
 * Holds one entry's id and name as strings, read through getters.
 */
package com.elranex.android.pojo.Userinfo.StatesCities;

public class StatesCitiesData {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
