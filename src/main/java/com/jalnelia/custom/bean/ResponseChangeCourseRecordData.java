/*
 * Shared bean with plain getters and setters and no logic. The ints seqNumber and adjustStatus
 * default to 0 when absent, which reads the same as a real 0, while every String field defaults to
 * null.
 */
package com.jalnelia.custom.bean;

/**
 * A lesson change (adjustStatus 0-4) or a class card in the change screens (classStatus "turnIn"/"turnOut").
 */
public class ResponseChangeCourseRecordData {
    /**
     * Record identifier, separate from the two class identifiers below.
     */
    private String id;
    private String classId;
    /**
     * A second class identifier next to classId; either may be null, depending on which shape the
     * bean is carrying.
     */
    private String targetClassId;
    /**
     * Compared as text, so "turnIn" and "turnin" are different values.
     */
    private String classStatus;
    /**
     * Kept as a String; no date parsing or format check happens here.
     */
    private String updateDate;
    /**
     * A primitive int, so it is 0 when the field is missing.
     */
    private int seqNumber;
    /**
     * Also 0 when missing, which cannot be told apart from a real status 0 in the 0-4 range.
     */
    private int adjustStatus;
    /**
     * The campus, season, class, schedule and teacher fields repeat the card fields of
     * ResponseAllCourse.StudyCourse under the same names.
     */
    private String campusName;
    private String campusDetailAddress;
    private String season;
    private String className;
    private String attendTime;
    private String classWeekDay;
    private String timeslotName;
    private String teacherName;
    private String teacherHeadImgUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getTargetClassId() {
        return targetClassId;
    }

    public void setTargetClassId(String targetClassId) {
        this.targetClassId = targetClassId;
    }

    public String getClassStatus() {
        return classStatus;
    }

    public void setClassStatus(String classStatus) {
        this.classStatus = classStatus;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public int getSeqNumber() {
        return seqNumber;
    }

    public void setSeqNumber(int seqNumber) {
        this.seqNumber = seqNumber;
    }

    /**
     * Returns the raw code; turning 0-4 into display text is left to callers.
     */
    public int getAdjustStatus() {
        return adjustStatus;
    }

    public void setAdjustStatus(int adjustStatus) {
        this.adjustStatus = adjustStatus;
    }

    public String getCampusName() {
        return campusName;
    }

    public void setCampusName(String campusName) {
        this.campusName = campusName;
    }

    public String getCampusDetailAddress() {
        return campusDetailAddress;
    }

    public void setCampusDetailAddress(String campusDetailAddress) {
        this.campusDetailAddress = campusDetailAddress;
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
}
