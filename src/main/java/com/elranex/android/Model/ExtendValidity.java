/*
 * One validity-extension option with id, price and validity strings plus a selection flag. Only
 * is_select can change here; it starts false, and setting one option never clears another.
 */
package com.elranex.android.Model;

import java.io.Serializable;

public class ExtendValidity implements Serializable {
    private String id;
    private String price;
    private String validity;
    private boolean is_select;

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getValidity() {
        return validity;
    }

    public boolean isIs_select() {
        return is_select;
    }

    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }
}
