/*
 * Mutable size-chart row: a size label, three measurements kept as display strings, and a
 * selection flag the booking screen rewrites on each tap.
 */
package com.elranex.android.offline.ui.booktshirt;

public class BookTShirt {
    public String sizeName = "";
    public String frontLength = "";
    public String acrossShoulder = "";
    public String chest = "";
    public Boolean isSelect = false;

    public BookTShirt(String sizeName, String frontLength, String acrossShoulder,String chest,Boolean isSelect) {
        this.frontLength = frontLength;
        this.sizeName = sizeName;
        this.acrossShoulder = acrossShoulder;
        this.chest = chest;
        this.isSelect = isSelect;
    }

}
