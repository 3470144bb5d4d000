/*
 * Pairs a name with an option string in two public, mutable fields.
 */
package com.elranex.android.testmodule.model;

public class Social {
    public String name;
    public String option;
}
