/*
 * Pairs a default and an English version of a solution; @SerializedName maps the JSON key
 * "default", a Java keyword, onto mydefault.
 */
package com.elranex.android.melvoMex.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Solution implements Serializable {

    public Default getEnglish() {
        return english;
    }
    @SerializedName("default")
    public Default mydefault;

    public Default getMydefault() {
        return mydefault;
    }

    @SerializedName("english")
    public Default english;

}
