/*
 * Stores one selection entry: a position, a background colour code, a circle colour code and a
 * select flag, all fixed at construction. There are no setters, so changing a selection means
 * building a new entry and putting it in the list in place of the old one.
 */
package com.elranex.android.testmodule.model;

public class mcSelection {
    private int position;
    /**
     * Plain ints; this class does not decide whether they hold resource ids or colour values.
     */
    private int bgcolor_code;
    private int circlecolor_code;
    private boolean select;

    public mcSelection(int position, int bgcolor_code, int circlecolor_code, boolean select) {
        this.position = position;
        this.bgcolor_code = bgcolor_code;
        this.circlecolor_code = circlecolor_code;
        this.select = select;
    }

    public int getPosition() {
        return position;
    }

    public int getBgcolor_code() {
        return bgcolor_code;
    }

    public int getCirclecolor_code() {
        return circlecolor_code;
    }

    public boolean isSelect() {
        return select;
    }
}
