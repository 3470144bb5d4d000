package com.elranex.android.home.model;

public class LibUsedModel {
    private String[] libName;
    private String[] libDesc;

    public String[] getLibName() {
        return libName;
    }

    public String[] getLibDesc() {
        return libDesc;
    }
}
