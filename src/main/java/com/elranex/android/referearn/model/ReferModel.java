/*
 * Holds one referral entry as four plain strings (area, created, name and reward), each read and
 * written through a matching getter and setter that does no checks, so any of them may be null
 * until set.
 */
package com.elranex.android.referearn.model;

public class ReferModel {

    private String area;
    private String created;
    private String name;
    private String reward;

    public String getArea() {
        return area;
    }

    public String getCreated() {
        return created;
    }

    public String getName() {
        return name;
    }

    public String getReward() {
        return reward;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }
}
