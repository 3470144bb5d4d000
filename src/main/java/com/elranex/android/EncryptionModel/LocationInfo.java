/*
 * Holds six text values describing the device and its position: model, IP, latitude, longitude,
 * maker and OS version. They are set one by one, there are no getters, and EncryptionData carries
 * one instance through setLocation.
 */
package com.elranex.android.EncryptionModel;

public class LocationInfo {
    private String device_model;
    private String ip;
    private String lat;
    private String lng;
    private String manufacturer;
    private String os_version;

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }
}
