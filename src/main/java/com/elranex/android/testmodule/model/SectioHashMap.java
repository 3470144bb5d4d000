/*
 * Holds a single section count, which is zero until set, with a plain getter and setter.
 */
package com.elranex.android.testmodule.model;

public class SectioHashMap {
    private int sectioncount;

    public int getSectioncount() {
        return sectioncount;
    }

    public void setSectioncount(int sectioncount) {
        this.sectioncount = sectioncount;
    }
}
