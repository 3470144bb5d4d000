/*
 * Pairs a saved Address with its id; AddressAdapter reads the address of each row.
 */
package com.elranex.android.address.model;

public class FbtData {
    private Address address;
    private String id;

    public Address getAddress() {
        return address;
    }

    public String getId() {
        return id;
    }
}
