/*
 * Reply bean for one city's school list: cityName names the city, and schoolVOList holds id and
 * name pairs with plain getters and setters.
 */
package com.jalnelia.custom.bean;

import java.util.List;

/**
 * Public schools of a city.
 */
public class ResponseAttendingSchoolData {
    private String cityName;
    /**
     * Null when absent from the reply, which callers must treat apart from an empty list.
     */
    private List<SchoolVOListBean> schoolVOList;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public List<SchoolVOListBean> getSchoolVOList() {
        return schoolVOList;
    }

    public void setSchoolVOList(List<SchoolVOListBean> schoolVOList) {
        this.schoolVOList = schoolVOList;
    }

    /**
     * A school.
     */
    public static class SchoolVOListBean {
        /**
         * Identifier kept as a String, with the display name alongside.
         */
        private String schoolId;
        private String schoolName;

        public String getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }
    }
}
