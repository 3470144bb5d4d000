/*
 * Wraps a list of Lists items; setList stores the reference and getList returns that same list.
 */
package com.elranex.android.Model.Courses;

import java.util.ArrayList;

public class ExamPrepItem {
    private ArrayList<Lists> list;

    public ArrayList<Lists> getList() {
        return list;
    }

    public void setList(ArrayList<Lists> list) {
        this.list = list;
    }
}
