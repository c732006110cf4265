/*
 * Carries one campus's identity, contact, region and position fields as strings, each with a
 * getter and setter that only read or overwrite it, all starting null.
 */
package com.jalnelia.custom.bean;

/**
 * A campus near a location; distance in km, coordinates as text.
 */
public class ResponseNearlySchoolData {
    private String campusId;
    private String campusName;
    private String address;
    private String mobile;
    /**
     * Distance is text, so sorting by it as strings puts "10.2" before "9.5"; parse with
     * Double.parseDouble before comparing, and check for null first.
     */
    private String distance;
    /**
     * Latitude and longitude are separate strings; both must be non-null and parsed before use as
     * a point, and nothing here checks their range.
     */
    private String latitude;
    private String longitude;
    private String regionId;
    private String regionName;

    public String getCampusId() {
        return campusId;
    }

    public void setCampusId(String campusId) {
        this.campusId = campusId;
    }

    public String getCampusName() {
        return campusName;
    }

    public void setCampusName(String campusName) {
        this.campusName = campusName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }
}
