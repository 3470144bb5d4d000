/*
 * Pairs a reply's string status with the profile it carries.
 */
package com.elranex.android.offline.ui.profile.data;

public class ProfileData {
    private String status;
    private Profile profile;

    public String getStatus() {
        return status;
    }

    public Profile getProfile() {
        return profile;
    }
}
