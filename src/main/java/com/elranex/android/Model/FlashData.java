/*
 * Pairs a description with its terms and a selection flag; is_selectecd can be set here, but no
 * method in this class returns it.
 */
package com.elranex.android.Model;

public class FlashData {
    private String description;
    private String terms;
    private boolean is_selectecd;

    public String getDescription() {
        return description;
    }

    public String getTerms() {
        return terms;
    }

    public void setIs_selectecd(boolean is_selectecd) {
        this.is_selectecd = is_selectecd;
    }
}
