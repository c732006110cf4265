/*
 * Holds one campus's identity, contact and coordinates together with a nested page of course cards
 * reached through getCommonPage().getList().
 */
package com.jalnelia.custom.bean;

import java.util.List;

/**
 * A campus with one page of its courses.
 */
public class ResponseSchoolDetailData {
    private String campusId;
    private String campusName;
    private String address;
    private String mobile;
    /**
     * Coordinates stay strings, parsed by whoever reads them; no range check happens here.
     */
    private String latitude;
    private String longitude;
    private CommonPageBean commonPage;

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

    /**
     * Both this holder and its list may be null until set, so the chain getCommonPage().getList()
     * needs a check at each step before iterating.
     */
    public CommonPageBean getCommonPage() {
        return commonPage;
    }

    public void setCommonPage(CommonPageBean commonPage) {
        this.commonPage = commonPage;
    }

    /**
     * One page of course cards.
     */
    public static class CommonPageBean {
        /**
         * Cards of one page; this holder carries no page number or total, so any paging position
         * must be kept elsewhere.
         */
        private List<CourseCardData> list;

        public List<CourseCardData> getList() {
            return list;
        }

        public void setList(List<CourseCardData> list) {
            this.list = list;
        }
    }
}
