/*
 * Holds the signed-in user's fields under the server's names. Most fields have a getter and a
 * setter, while have_psw and profilePicture have only getters. It is Serializable, and its
 * preferences list holds Preference entries, which are serializable too.
 */
package com.elranex.android.pojo.Userinfo;

import java.io.Serializable;
import java.util.List;

/** The signed-in user as the server sends it. */
public class Data implements Serializable {
    private String have_psw;
    private String id;
    private String name;
    private String email;
    private String mobile;
    private String city;
    private String state;
    private String profilePicture;
    private String chat_block;
    /**
     * Set and returned as the same list object; neither accessor copies it.
     */
    private List<Preference> preferences;

    public String getHave_psw() {
        return have_psw;
    }

    /**
     * Returns a new empty object on each call, not a shared instance; every field starts null.
     */
    public static Data getInstance() {
        return new Data();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public String getChat_block() {
        return chat_block;
    }

    public void setChat_block(String chat_block) {
        this.chat_block = chat_block;
    }

    public List<Preference> getPreferences() {
        return preferences;
    }

    public void setPreferences(List<Preference> preferences) {
        this.preferences = preferences;
    }
}
