/*
 * Carries one class's data in the class-transfer flow and is the element type of the lists in
 * ResponseChangeClassConfirmData and ResponseChangeClassRecordData. Every field is a String with a
 * bare getter and setter. Counts such as periods, totalClassHours and totalTimes therefore arrive
 * as text, and any caller doing arithmetic must parse them and handle null or non-numeric values.
 * No setter validates, trims or copies its argument, and a field stays null until it is set.
 */
package com.jalnelia.custom.bean;

/**
 * 转班-转班 我的班级
 */
public class ResponseAllReadyData {

    /**
     * campusName, campusId and campusDetailAddress are independent values; nothing here keeps the
     * id consistent with the name or the address.
     */
    private String campusName;
    private String campusId;
    private String campusDetailAddress;
    private String timeslotName;
    private String periods;
    private String totalClassHours;
    /**
     * turnInClassSequence and leftClassSequence are opaque strings. The sample in
     * ResponseChangeClassData writes sequences as comma-separated session codes such as B6,C2, but
     * this class neither splits nor checks them.
     */
    private String turnInClassSequence;
    private String leftClassSequence;
    /**
     * newOrderId is set separately from classId, so neither can be derived from the other through
     * this object.
     */
    private String newOrderId;
    private String attendTime;
    private String classId;
    private String className;
    /**
     * classStatus is plain text that can be compared with the CLASS_STATUS_* constants in
     * ResponseChangeClassConfirmData (originClass, turnOut, turnIn). String.equals is
     * case-sensitive, and calling it on a null classStatus throws, so put the constant on the left
     * of the call.
     */
    private String classStatus;
    private String classWeekDay;
    private String grade;
    private String season;
    /**
     * shiftToClassTime and attendTime are separate time texts, and no format is enforced on either
     * here.
     */
    private String shiftToClassTime;
    private String subject;
    /**
     * teacherHeadImgUrl is kept exactly as set; nothing here checks that it is non-empty or well
     * formed.
     */
    private String teacherHeadImgUrl;
    private String teacherId;
    private String teacherName;
    private String totalTimes;



    public String getCampusName() {
        return campusName;
    }

    public void setCampusName(String campusName) {
        this.campusName = campusName;
    }

    public String getTurnInClassSequence() {
        return turnInClassSequence;
    }

    public void setTurnInClassSequence(String turnInClassSequence) {
        this.turnInClassSequence = turnInClassSequence;
    }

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

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassStatus() {
        return classStatus;
    }

    public void setClassStatus(String classStatus) {
        this.classStatus = classStatus;
    }

    public String getClassWeekDay() {
        return classWeekDay;
    }

    public void setClassWeekDay(String classWeekDay) {
        this.classWeekDay = classWeekDay;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getLeftClassSequence() {
        return leftClassSequence;
    }

    public void setLeftClassSequence(String leftClassSequence) {
        this.leftClassSequence = leftClassSequence;
    }

    public String getNewOrderId() {
        return newOrderId;
    }

    public void setNewOrderId(String newOrderId) {
        this.newOrderId = newOrderId;
    }

    public String getPeriods() {
        return periods;
    }

    public void setPeriods(String periods) {
        this.periods = periods;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getShiftToClassTime() {
        return shiftToClassTime;
    }

    public void setShiftToClassTime(String shiftToClassTime) {
        this.shiftToClassTime = shiftToClassTime;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTeacherHeadImgUrl() {
        return teacherHeadImgUrl;
    }

    public void setTeacherHeadImgUrl(String teacherHeadImgUrl) {
        this.teacherHeadImgUrl = teacherHeadImgUrl;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTimeslotName() {
        return timeslotName;
    }

    public void setTimeslotName(String timeslotName) {
        this.timeslotName = timeslotName;
    }

    public String getTotalClassHours() {
        return totalClassHours;
    }

    public void setTotalClassHours(String totalClassHours) {
        this.totalClassHours = totalClassHours;
    }

    public String getTotalTimes() {
        return totalTimes;
    }

    public void setTotalTimes(String totalTimes) {
        this.totalTimes = totalTimes;
    }
}
