/*
 * Holds one postal address with a contact name and phone, all as strings and exposed only through
 * getters. Nothing in this class sets or checks a field, so any of them may be null.
 */
package com.elranex.android.address.model;

public class Address {
    private String district;
    private String houseNo;
    private String landMark;
    private String name;
    private String phone;
    private String roadName;
    private String addressOne;
    private String addressTwo;
    private String city;
    /**
     * The ids are strings like every field, so a value such as "007" keeps its leading zeros, as
     * does pincode.
     */
    private String city_id;
    private String country;
    private String pincode;
    private String state;
    private String state_id;

    public String getDistrict() {
        return district;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public String getLandMark() {
        return landMark;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getRoadName() {
        return roadName;
    }

    public String getAddressOne() {
        return addressOne;
    }

    public String getAddressTwo() {
        return addressTwo;
    }

    public String getCity() {
        return city;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getCountry() {
        return country;
    }

    public String getPincode() {
        return pincode;
    }

    public String getState() {
        return state;
    }

    public String getState_id() {
        return state_id;
    }
}
