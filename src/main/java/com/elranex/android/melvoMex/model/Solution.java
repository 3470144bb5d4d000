package com.elranex.android.melvoMex.model;

import app.json.JsonField;

import java.io.Serializable;

public class Solution implements Serializable {

    public Default getEnglish() {
        return english;
    }
    /**
     * The JSON key "default" is a reserved word in Java, so the field takes another name.
     */
    @JsonField("default")
    public Default mydefault;

    public Default getMydefault() {
        return mydefault;
    }

    @JsonField("english")
    public Default english;

}
