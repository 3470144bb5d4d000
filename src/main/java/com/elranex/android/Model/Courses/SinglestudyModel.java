/*
 * Wraps one Basic; it is Serializable, which works only because Basic is Serializable too.
 */
package com.elranex.android.Model.Courses;

import java.io.Serializable;

public class SinglestudyModel implements Serializable {
    private Basic basic;

    public SinglestudyModel(Basic basic) {
        this.basic = basic;
    }

    public Basic getBasic() {
        return basic;
    }
}
