/*
 * Holds a course card's text fields in addition to what HomeCourseCardData carries. Each field has
 * a bare getter and setter with no checks or conversion, so a field stays null until its setter
 * runs or a reflection-based mapper fills it. Implementing Serializable lets an instance go
 * through Java serialization.
 */
package com.jalnelia.custom.bean;

import java.io.Serializable;

public class CourseCardData extends HomeCourseCardData implements Serializable {

    private String attendTime;  //显示时间
    private String campusDetailAddress; //什么门店
    private String campusId;
    /**
     * classWeekDay and timeslotName are stored as received text; nothing here parses them into a
     * weekday or a time.
     */
    private String classWeekDay;
    private String timeslotName;

    public String getAttendTime() {
        return attendTime;
    }

    public void setAttendTime(String attendTime) {
        this.attendTime = attendTime;
    }

    public String getCampusDetailAddress() {
        return campusDetailAddress;
    }

    public void setCampusDetailAddress(String campusDetailAddress) {
        this.campusDetailAddress = campusDetailAddress;
    }

    public String getCampusId() {
        return campusId;
    }

    public void setCampusId(String campusId) {
        this.campusId = campusId;
    }

    public String getClassWeekDay() {
        return classWeekDay;
    }

    public void setClassWeekDay(String classWeekDay) {
        this.classWeekDay = classWeekDay;
    }

    public String getTimeslotName() {
        return timeslotName;
    }

    public void setTimeslotName(String timeslotName) {
        this.timeslotName = timeslotName;
    }
}
