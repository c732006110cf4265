/*
 * Holds, as plain text, the details of one class a student takes (schedule, place, teacher and
 * progress counts), each field behind a get/set pair that reads or replaces it with no checks.
 */
package com.jalnelia.custom.bean;

/**
 * A class of the student in one state.
 */
public class ResponseMyCourseStateData {
    /**
     * Every field here starts null and stays so until its setter runs, so a caller reading any
     * getter must be ready for null; equality between two instances is Object's identity, since no
     * equals is defined.
     */
    private String classNo;
    private String season;
    private String className;
    private String subject;
    private String classroom;
    private String attendTime;
    private String classWeekDay;
    private String timeslotName;
    private String teacherName;
    private String teacherHeadImgUrl;
    /**
     * Progress count held as a string, like totalTimes; "3" and "12" compare lexically, so
     * "3".compareTo("12") is positive, and any ordering or progress ratio needs Integer.parseInt
     * first, which throws on null or non-digit text.
     */
    private String currentTimes;
    private String totalTimes;

    public String getClassNo() {
        return classNo;
    }

    public void setClassNo(String classNo) {
        this.classNo = classNo;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getClassroom() {
        return classroom;
    }

    public void setClassroom(String classroom) {
        this.classroom = classroom;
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

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherHeadImgUrl() {
        return teacherHeadImgUrl;
    }

    public void setTeacherHeadImgUrl(String teacherHeadImgUrl) {
        this.teacherHeadImgUrl = teacherHeadImgUrl;
    }

    public String getCurrentTimes() {
        return currentTimes;
    }

    public void setCurrentTimes(String currentTimes) {
        this.currentTimes = currentTimes;
    }

    public String getTotalTimes() {
        return totalTimes;
    }

    public void setTotalTimes(String totalTimes) {
        this.totalTimes = totalTimes;
    }
}
