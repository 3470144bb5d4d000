/*
 * Wraps a list of id and name entries in its data field.
 */
package com.elranex.android.pojo.Userinfo.StatesCities;

import java.util.List;

public class StatesCities {
    private List<StatesCitiesData> data;

    public List<StatesCitiesData> getData() {
        return data;
    }
}
