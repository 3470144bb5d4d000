/*
 * Collects a city, email, name and state for a profile submission; it has only setters, so nothing
 * in this class reads the values back.
 */
package com.elranex.android.home.model.profileSubmitData;

public class ProfileData {
    private String city;
    private String email;
    private String name;
    private String state;

    public void setCity(String city) {
        this.city = city;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setState(String state) {
        this.state = state;
    }
}
