// Stands in for the AWS SDK's Region: a region, by name.
package com.amazonaws.regions;

public class Region {
    private final String name;

    public Region(String name, String domain) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
