/*
 * Reply bean that pairs a list of StudyCourse classes with filter items, each a plain field with a
 * getter and setter. StudyCourse keeps every value as a String, counts included, so status checks
 * and arithmetic fall to the callers.
 */
package com.jalnelia.custom.bean;

import java.util.List;

/**
 * All classes of the chosen students, with the filters.
 */
public class ResponseAllCourse {
    /**
     * Null when the reply has no list, so check before iterating.
     */
    private List<StudyCourse> classList;
    /**
     * Filter items of type ResponseClassFilterData, the same element type that
     * ResponseChangeToTargetClassData uses.
     */
    private List<ResponseClassFilterData> configItemVos;

    /**
     * Returns the stored list rather than a copy, so edits by the caller change this reply.
     */
    public List<StudyCourse> getClassList() {
        return classList;
    }

    public void setClassList(List<StudyCourse> classList) {
        this.classList = classList;
    }

    public List<ResponseClassFilterData> getConfigItemVos() {
        return configItemVos;
    }

    public void setConfigItemVos(List<ResponseClassFilterData> configItemVos) {
        this.configItemVos = configItemVos;
    }

    /**
     * A class; classStatus "10" not started, "20" running, "30" finished.
     */
    public static class StudyCourse {
        /**
         * Class identifier, kept as text.
         */
        private String classId;
        /**
         * Compared as text, so the code is "20" and not the number 20. A null or unlisted code
         * matches none of the three states.
         */
        private String classStatus;
        /**
         * currentTimes, leftClassSequence and totalTimes are all Strings. Showing progress such as
         * 3 of 12 needs Integer.parseInt by the caller, which throws on null or non-numeric text.
         */
        private String currentTimes;
        private String leftClassSequence;
        private String totalTimes;
        /**
         * Names the student the class belongs to, because one list can hold classes of several
         * students.
         */
        private String studentName;
        /**
         * The student's avatar, separate from the teacher's teacherHeadImgUrl below.
         */
        private String avatar;
        private String campusName;
        /**
         * Complements campusName; the two may be null independently.
         */
        private String campusDetailAddress;
        private String season;
        private String className;
        /**
         * attendTime, classWeekDay and timeslotName are separate strings, so any combined schedule
         * line must be assembled by the caller.
         */
        private String attendTime;
        private String classWeekDay;
        private String timeslotName;
        private String teacherName;
        private String teacherHeadImgUrl;

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getClassStatus() {
            return classStatus;
        }

        public void setClassStatus(String classStatus) {
            this.classStatus = classStatus;
        }

        public String getCurrentTimes() {
            return currentTimes;
        }

        public void setCurrentTimes(String currentTimes) {
            this.currentTimes = currentTimes;
        }

        public String getLeftClassSequence() {
            return leftClassSequence;
        }

        public void setLeftClassSequence(String leftClassSequence) {
            this.leftClassSequence = leftClassSequence;
        }

        public String getTotalTimes() {
            return totalTimes;
        }

        public void setTotalTimes(String totalTimes) {
            this.totalTimes = totalTimes;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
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
}
