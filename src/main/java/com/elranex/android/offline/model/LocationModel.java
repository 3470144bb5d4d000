/*
 * Holds a location reply: a status, a message and a nested details object with an address and
 * coordinates kept as strings, all read only through getters.
 */
package com.elranex.android.offline.model;

import com.google.gson.annotations.SerializedName;

public class LocationModel {
    private LocationDetails locationDetails;
    private Boolean status;
    /**
     * The annotation maps the JSON key message onto this field, so the field's spelling need not
     * match the key.
     */
    @SerializedName("message")
    private String massage;

    public LocationDetails getLocationDetails() {
        return locationDetails;
    }

    public Boolean getStatus() {
        return status;
    }

    public String getMassage() {
        return massage;
    }

    public static class LocationDetails {
        private String address;
        private String latitude;
        private String longitude;

        public String getAddress() {
            return address;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
