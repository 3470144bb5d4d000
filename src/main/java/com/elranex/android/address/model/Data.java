/*
 * Wraps a single Address, readable only through getAddress.
 */
package com.elranex.android.address.model;

public class Data {
    private Address address;

    public Address getAddress() {
        return address;
    }
}
