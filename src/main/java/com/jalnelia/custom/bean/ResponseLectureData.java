/*
 * Describes one lecture or experience lesson: name, banner, activity link, teacher, time slot and
 * price as strings, a String status, and two int switches for how it is held and whether it is on
 * the shelf. The types differ, so status is compared as text while activityWay and whetherShelf
 * are compared as numbers.
 */
package com.jalnelia.custom.bean;

/**
 * A lecture or experience lesson; activityWay 1 live, status "10"/"20", whetherShelf 0/1.
 */
public class ResponseLectureData {
    private String activityName;
    /**
     * Banner image address, separate from activityUrl below.
     */
    private String activityBannerUrl;
    private String activityUrl;
    private String headImgUrl;
    private String teacherName;
    private String attendTime;
    private String classWeekDay;
    private String timeslotName;
    /**
     * The price stays text; parse it before any arithmetic.
     */
    private String coursePrice;
    /**
     * A String, so checks against "10" or "20" need equals; == would compare references.
     */
    private String status;
    /**
     * Defaults to 0 when never set, which is not the live value 1.
     */
    private int activityWay;
    /**
     * An int rather than a boolean, so callers test it against 0 or 1; when never set, it reads 0.
     */
    private int whetherShelf;

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityBannerUrl() {
        return activityBannerUrl;
    }

    public void setActivityBannerUrl(String activityBannerUrl) {
        this.activityBannerUrl = activityBannerUrl;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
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

    public String getCoursePrice() {
        return coursePrice;
    }

    public void setCoursePrice(String coursePrice) {
        this.coursePrice = coursePrice;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getActivityWay() {
        return activityWay;
    }

    public void setActivityWay(int activityWay) {
        this.activityWay = activityWay;
    }

    public int getWhetherShelf() {
        return whetherShelf;
    }

    public void setWhetherShelf(int whetherShelf) {
        this.whetherShelf = whetherShelf;
    }
}
