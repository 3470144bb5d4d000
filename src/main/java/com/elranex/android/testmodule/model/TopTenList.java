/*
 * Holds one leaderboard entry: user id, name, picture, rank and marks. Rank and marks are strings,
 * so sorting entries numerically needs parsing first.
 */
package com.elranex.android.testmodule.model;

public class TopTenList {
    private String marks;
    private String name;
    private String profilePicture;
    private String rank;
    private String userId;

    public String getMarks() {
        return marks;
    }

    public String getName() {
        return name;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public String getRank() {
        return rank;
    }

    public String getUserId() {
        return userId;
    }
}
