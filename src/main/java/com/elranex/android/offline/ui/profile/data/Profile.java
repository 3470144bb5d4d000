/*
 * Holds a profile's guardian mobile, email, blood group, address, image and status as strings,
 * each read through a getter.
 */
package com.elranex.android.offline.ui.profile.data;

public class Profile {
    private String guardianmobile;
    private String email;
    private String bloodGroup;
    private String address;
    private String sImage;
    private String sStatus;

    public String getGuardianmobile() {
        return guardianmobile;
    }

    public String getEmail() {
        return email;
    }

    public String getBloodGroup() {
        return bloodGroup;
    }

    public String getAddress() {
        return address;
    }

    /**
     * The getter names keep the field's lowercase s, as in getsImage for sImage.
     */
    public String getsImage() {
        return sImage;
    }

    public String getsStatus() {
        return sStatus;
    }
}
