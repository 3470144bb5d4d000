/*
 * Holds one test asset setting, hide_inst_time, kept as a string.
 */
package com.elranex.android.testmodule.model;

public class TestAssets {
    private String hide_inst_time;

    public String getHide_inst_time() {
        return hide_inst_time;
    }
}
