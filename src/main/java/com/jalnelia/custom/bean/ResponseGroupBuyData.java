/*
 * Describes one group-buy offer: course, price, time slot, teacher and activity link as strings,
 * plus three int counters for group size, places taken and state.
 */
package com.jalnelia.custom.bean;

/**
 * A group buy; groupNum of groupCount places taken; status 1 = running.
 */
public class ResponseGroupBuyData {
    private String courseName;
    /**
     * The price is text; parse it before any arithmetic.
     */
    private String totalPrice;
    /**
     * attendTime, classWeekDay and timeslotName are three separate strings; any combined time
     * label has to be built from them.
     */
    private String attendTime;
    private String classWeekDay;
    private String timeslotName;
    private String headImgUrl;
    private String teacherName;
    /**
     * Address of the activity page, kept as a string.
     */
    private String activityUrl;
    /**
     * Group size; with groupCount 5 and groupNum 3, 5 - 3 = 2 places remain.
     */
    private int groupCount;
    /**
     * Places taken, also 0 when never set, which with any positive groupCount reads as an empty
     * group.
     */
    private int groupNum;
    /**
     * An int defaulting to 0, so an object whose status was never set does not read as running
     * (1).
     */
    private int status;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getAttendTime() {
        return attendTime;
    }

    public void setAttendTime(String attendTime) {
        this.attendTime = attendTime;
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

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public int getGroupCount() {
        return groupCount;
    }

    public void setGroupCount(int groupCount) {
        this.groupCount = groupCount;
    }

    public int getGroupNum() {
        return groupNum;
    }

    public void setGroupNum(int groupNum) {
        this.groupNum = groupNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
