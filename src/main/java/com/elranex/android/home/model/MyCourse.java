package com.elranex.android.home.model;

import com.elranex.android.Model.Courselist;

import java.util.List;

public class MyCourse {
    private List<Courselist> data;

    public List<Courselist> getData() {
        return data;
    }
}
