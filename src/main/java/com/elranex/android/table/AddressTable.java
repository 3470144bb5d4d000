/*
 * A record of one address: name, phone, two address lines, city and state each paired with an id,
 * country and pincode. Every field has a setter and none has a getter. Values placed here can
 * therefore be read back only by code that reaches the fields another way, such as
 * reflection-based mapping.
 */
package com.elranex.android.table;

public class AddressTable {
    private String address_id;
    private String name;
    private String phone;
    private String address_one;
    private String address_two;
    private String city;
    private String city_id;
    private String state;
    private String state_id;
    private String country;
    private String pincode;

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public void setAddress_one(String address_one) {
        this.address_one = address_one;
    }

    public void setAddress_two(String address_two) {
        this.address_two = address_two;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setState_id(String state_id) {
        this.state_id = state_id;
    }
}
