package com.elranex.android.offline.ui.profile.data;

public class ProfileData {
    private Profile profile;

    public Profile getProfile() {
        return profile;
    }
}
