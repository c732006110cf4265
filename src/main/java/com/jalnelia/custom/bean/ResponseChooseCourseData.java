/*
 * Reply bean for choosing a lesson to change. The class's display fields and leftAdjustTimes sit
 * at the top level, and attendClassSequences lists one AttendClassSequencesBean per lesson with
 * its number, status, expiry flag and date.
 */
package com.jalnelia.custom.bean;

import java.util.List;

/**
 * A class with its lessons, to pick the lesson to change.
 */
public class ResponseChooseCourseData {
    /**
     * The campus, season, class, schedule and teacher fields match the card fields of
     * ResponseAllCourse.StudyCourse by name.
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
    /**
     * The remaining change allowance is held as text, so a check for none left needs parsing by
     * the caller, which throws on null or non-numeric text.
     */
    private String leftAdjustTimes;
    /**
     * Null when the reply leaves out the lessons, so iterate only after a null check.
     */
    private List<AttendClassSequencesBean> attendClassSequences;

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

    public String getLeftAdjustTimes() {
        return leftAdjustTimes;
    }

    public void setLeftAdjustTimes(String leftAdjustTimes) {
        this.leftAdjustTimes = leftAdjustTimes;
    }

    public List<AttendClassSequencesBean> getAttendClassSequences() {
        return attendClassSequences;
    }

    public void setAttendClassSequences(List<AttendClassSequencesBean> attendClassSequences) {
        this.attendClassSequences = attendClassSequences;
    }

    /**
     * A lesson; status 1 changed, 2 not bought, 3 other.
     */
    public static class AttendClassSequencesBean {
        /**
         * Lesson identifier as text, while number below is the lesson's position as an int.
         */
        private String seqId;
        /**
         * A primitive int that defaults to 0 when missing.
         */
        private int number;
        /**
         * Defaults to 0 when missing, a value outside the codes 1, 2 and 3 listed above, so
         * callers need a branch for it.
         */
        private int status;
        /**
         * A flag separate from status, so a lesson can carry any status and also be expired; it
         * defaults to false.
         */
        private boolean expired;
        /**
         * Kept as text, with no parsing here.
         */
        private String workDate;

        public String getSeqId() {
            return seqId;
        }

        public void setSeqId(String seqId) {
            this.seqId = seqId;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public boolean isExpired() {
            return expired;
        }

        public void setExpired(boolean expired) {
            this.expired = expired;
        }

        public String getWorkDate() {
            return workDate;
        }

        public void setWorkDate(String workDate) {
            this.workDate = workDate;
        }
    }
}
