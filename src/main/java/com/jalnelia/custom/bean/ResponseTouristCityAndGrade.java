/*
 * Carries the default city and grade chosen for a visitor, each as an id plus a display name, and
 * separately the province and city that were located. It is a plain bean with a getter and setter
 * per field, and it does no validation or lookup.
 */
package com.jalnelia.custom.bean;

/**
 * Default city and grade for a visitor, and the located province and city.
 */
public class ResponseTouristCityAndGrade {
    /**
     * Each id and its name are separate strings, so setting one does not update the other. Whoever
     * fills this object has to keep each pair consistent.
     */
    private String cityId;
    private String cityName;
    private String grade;
    private String gradeName;
    /**
     * Kept apart from cityId and cityName, so the located place can differ from the default city
     * the visitor is given.
     */
    private String locationProvince;
    private String locationCity;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getLocationProvince() {
        return locationProvince;
    }

    public void setLocationProvince(String locationProvince) {
        this.locationProvince = locationProvince;
    }

    public String getLocationCity() {
        return locationCity;
    }

    public void setLocationCity(String locationCity) {
        this.locationCity = locationCity;
    }
}
