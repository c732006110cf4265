/*
 * Holds one student's course-confirmation details: identity and avatar text, two int counters, and
 * a list of ResponseChangeCourseRecordData entries. It also declares a nested static
 * PxxclassBaseVosBean that carries one class's schedule, campus and teacher text. Every member is
 * a plain getter or setter with no checks or conversion, so each value comes back exactly as it
 * was set. No field is tied to another. Unset int fields read as 0 and unset references as null,
 * so callers must treat 0 and null as possibly not provided.
 */
package com.jalnelia.custom.bean;

import java.util.List;

public class ResponseCourseConfirmDetail
{

    private String studentHeadImgUrl;
    /**
     * A primitive int, so a value that was never set reads as 0 and cannot be told apart from a
     * real 0.
     */
    private int seqNumber;
    private String studentId;
    private String studentName;
    private String studentNo;
    /**
     * Returned unchanged by getLeftAdjustTime. No bounds are enforced, so a negative or very large
     * count is stored as given.
     */
    private int leftAdjustTime;
    /**
     * The element type is ResponseChangeCourseRecordData, not the nested PxxclassBaseVosBean
     * declared below. The two types are independent here, so editing the nested bean does not
     * change what this list holds.
     */
    private List<ResponseChangeCourseRecordData> pxxclassBaseVos;

    public int getSeqNumber() {
        return seqNumber;
    }

    public void setSeqNumber(int seqNumber) {
        this.seqNumber = seqNumber;
    }

    public int getLeftAdjustTime() {
        return leftAdjustTime;
    }

    public void setLeftAdjustTime(int leftAdjustTime) {
        this.leftAdjustTime = leftAdjustTime;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStudentHeadImgUrl() {
        return studentHeadImgUrl;
    }

    public void setStudentHeadImgUrl(String studentHeadImgUrl) {
        this.studentHeadImgUrl = studentHeadImgUrl;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getStudentNo() {
        return studentNo;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    /**
     * Returns the stored list reference itself, so a caller that adds or removes entries changes
     * this object's list. It is null if never set, so check before iterating.
     */
    public List<ResponseChangeCourseRecordData> getPxxclassBaseVos() {
        return pxxclassBaseVos;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through getPxxclassBaseVos.
     */
    public void setPxxclassBaseVos(List<ResponseChangeCourseRecordData> pxxclassBaseVos) {
        this.pxxclassBaseVos = pxxclassBaseVos;
    }

    /**
     * A static nested class, so instances can be created without an enclosing
     * ResponseCourseConfirmDetail. Every field is a String, including counts such as totalTimes
     * and totalClassHours, so any arithmetic needs parsing by the caller.
     */
    public static class PxxclassBaseVosBean
    {

        private String classWeekDay;
        /**
         * classWeekDay and classWeekDayName are separate fields. Setting one does not update the
         * other, so callers must keep them consistent.
         */
        private String classWeekDayName;
        private String attendTime;
        private String campusId;
        private String timeslotName;
        /**
         * Counts are kept as text. For example "20" comes back as the string "20", and a
         * non-numeric value is stored without complaint.
         */
        private String totalTimes;
        private String totalClassHours;
        private String leftClassSequence;
        private String teacherName;
        private String teacherHeadImgUrl;
        /**
         * Free text with no check against a fixed set of statuses.
         */
        private String classStatus;
        private String teacherId;

        /**
         * These accessors appear before classId's declaration. Java resolves field names across
         * the whole class body, so the order has no effect.
         */
        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        private String classId;
        /**
         * Address, subject, season, periods, grade and className are all passed through unchanged
         * and may be null.
         */
        private String campusDetailAddress;
        private String subject;
        private String season;
        private String periods;
        private String grade;
        private String className;

        public String getCampusDetailAddress() {
            return campusDetailAddress;
        }

        public void setCampusDetailAddress(String campusDetailAddress) {
            this.campusDetailAddress = campusDetailAddress;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getSeason() {
            return season;
        }

        public void setSeason(String season) {
            this.season = season;
        }

        public String getPeriods() {
            return periods;
        }

        public void setPeriods(String periods) {
            this.periods = periods;
        }

        public String getClassWeekDay() {
            return classWeekDay;
        }

        public void setClassWeekDay(String classWeekDay) {
            this.classWeekDay = classWeekDay;
        }

        public String getClassWeekDayName() {
            return classWeekDayName;
        }

        public void setClassWeekDayName(String classWeekDayName) {
            this.classWeekDayName = classWeekDayName;
        }

        public String getAttendTime() {
            return attendTime;
        }

        public void setAttendTime(String attendTime) {
            this.attendTime = attendTime;
        }

        public String getCampusId() {
            return campusId;
        }

        public void setCampusId(String campusId) {
            this.campusId = campusId;
        }

        public String getTimeslotName() {
            return timeslotName;
        }

        public void setTimeslotName(String timeslotName) {
            this.timeslotName = timeslotName;
        }

        public String getTotalTimes() {
            return totalTimes;
        }

        public void setTotalTimes(String totalTimes) {
            this.totalTimes = totalTimes;
        }

        public String getTotalClassHours() {
            return totalClassHours;
        }

        public void setTotalClassHours(String totalClassHours) {
            this.totalClassHours = totalClassHours;
        }

        public String getLeftClassSequence() {
            return leftClassSequence;
        }

        public void setLeftClassSequence(String leftClassSequence) {
            this.leftClassSequence = leftClassSequence;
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

        public String getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }
        public String getClassStatus() {
            return classStatus;
        }

        public void setClassStatus(String classStatus) {
            this.classStatus = classStatus;
        }

    }
}
