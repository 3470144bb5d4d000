/*
 * Collects nine string fields through setters only. No method here reads them back, so their
 * values leave the object only by reflection, for example when it is serialized. The object starts
 * with every field null, and each setter simply overwrites its field.
 */
package com.elranex.android.Model;

public class User {
    private String c_code;
    private String device_tokken;
    private String device_type;
    private String email;
    private String is_social;
    private String mobile;
    private String password;
    private String social_tokken;
    private String social_type;

    public void setC_code(String c_code) {
        this.c_code = c_code;
    }

    public void setDevice_tokken(String device_tokken) {
        this.device_tokken = device_tokken;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIs_social(String is_social) {
        this.is_social = is_social;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSocial_tokken(String social_tokken) {
        this.social_tokken = social_tokken;
    }

    public void setSocial_type(String social_type) {
        this.social_type = social_type;
    }

    /**
     * Returns a fresh User on each call with every field null. No state is shared between
     * instances, so one caller's setters never affect another caller's object.
     */
    public static User newInstance() {
        return new User();
    }
}
