/*
 * Describes a student's study calendar for one month in three levels: the month itself with two
 * class-time totals, a list of days, and for each day a list of lessons. A day is a
 * MyClassInWordDateVosBean carrying its date, an attended flag and its lessons. A lesson is a
 * MyClassCourseVosBean with class, subject, campus, room, teacher, time slot, student and map
 * position. Lists are null until set and getters return the stored lists, so walking the calendar
 * needs null checks at each level.
 */
package com.jalnelia.custom.bean;

import java.util.List;

/**
 * Study calendar of a month: lesson days with their lessons.
 */
public class ResponseMyCourseData {
    /**
     * The month is kept as text; this class does not fix its format.
     */
    private String currentMonth;
    /**
     * Both totals are strings, so a count of lessons not yet attended needs parsing: scheduled
     * "12" and attended "8" give 12 - 8 = 4.
     */
    private String scheduledClassTimes;
    private String attendedClassTimes;
    /**
     * The name is spelled WordDate while the day bean's field is workDate; the accessors follow
     * this field's name.
     */
    private List<MyClassInWordDateVosBean> myClassInWordDateVos;

    public String getCurrentMonth() {
        return currentMonth;
    }

    public void setCurrentMonth(String currentMonth) {
        this.currentMonth = currentMonth;
    }

    public String getScheduledClassTimes() {
        return scheduledClassTimes;
    }

    public void setScheduledClassTimes(String scheduledClassTimes) {
        this.scheduledClassTimes = scheduledClassTimes;
    }

    public String getAttendedClassTimes() {
        return attendedClassTimes;
    }

    public void setAttendedClassTimes(String attendedClassTimes) {
        this.attendedClassTimes = attendedClassTimes;
    }

    public List<MyClassInWordDateVosBean> getMyClassInWordDateVos() {
        return myClassInWordDateVos;
    }

    public void setMyClassInWordDateVos(List<MyClassInWordDateVosBean> myClassInWordDateVos) {
        this.myClassInWordDateVos = myClassInWordDateVos;
    }

    /**
     * A day (workDate yyyy-MM-dd) with lessons.
     */
    public static class MyClassInWordDateVosBean {
        /**
         * Text in yyyy-MM-dd, a fixed width, so days sort correctly as plain strings and can be
         * matched to a calendar cell by string equality.
         */
        private String workDate;
        /**
         * A per-day flag that is false when never set; each lesson also has its own
         * whetherAdjustClass flag.
         */
        private boolean whetherAttendClass;
        /**
         * Null until set; the getter returns this list itself.
         */
        private List<MyClassCourseVosBean> myClassCourseVos;

        public String getWorkDate() {
            return workDate;
        }

        public void setWorkDate(String workDate) {
            this.workDate = workDate;
        }

        public boolean isWhetherAttendClass() {
            return whetherAttendClass;
        }

        public void setWhetherAttendClass(boolean whetherAttendClass) {
            this.whetherAttendClass = whetherAttendClass;
        }

        public List<MyClassCourseVosBean> getMyClassCourseVos() {
            return myClassCourseVos;
        }

        /**
         * Replaces the list reference; the old list is left unchanged.
         */
        public void setMyClassCourseVos(List<MyClassCourseVosBean> myClassCourseVos) {
            this.myClassCourseVos = myClassCourseVos;
        }

        /**
         * A lesson on that day.
         */
        public static class MyClassCourseVosBean {
            /**
             * The id and name of the class arrive as separate strings.
             */
            private String classId;
            private String className;
            private String subject;
            private String campusName;
            /**
             * The address and the room are separate strings from campusName.
             */
            private String campusDetailAddress;
            private String classRoom;
            /**
             * currentTimes is a string; parse it before comparing it with other counts.
             */
            private String currentTimes;
            /**
             * headImgUrl and teacherHeadImgUrl are two separate picture fields, so pick the one
             * that is wanted.
             */
            private String headImgUrl;
            private String teacherName;
            private String teacherHeadImgUrl;
            private String timeslotName;
            private String studentName;
            /**
             * Coordinates are strings; parse them with Double.parseDouble before placing them on a
             * map, so "31.2" gives 31.2, while a null string throws NullPointerException and a
             * non-numeric one throws NumberFormatException.
             */
            private String latitude;
            private String longitude;
            /**
             * A per-lesson flag that is false when never set.
             */
            private boolean whetherAdjustClass;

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

            public String getSubject() {
                return subject;
            }

            public void setSubject(String subject) {
                this.subject = subject;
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

            public String getClassRoom() {
                return classRoom;
            }

            public void setClassRoom(String classRoom) {
                this.classRoom = classRoom;
            }

            public String getCurrentTimes() {
                return currentTimes;
            }

            public void setCurrentTimes(String currentTimes) {
                this.currentTimes = currentTimes;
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

            public String getTeacherHeadImgUrl() {
                return teacherHeadImgUrl;
            }

            public void setTeacherHeadImgUrl(String teacherHeadImgUrl) {
                this.teacherHeadImgUrl = teacherHeadImgUrl;
            }

            public String getTimeslotName() {
                return timeslotName;
            }

            public void setTimeslotName(String timeslotName) {
                this.timeslotName = timeslotName;
            }

            public String getStudentName() {
                return studentName;
            }

            public void setStudentName(String studentName) {
                this.studentName = studentName;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public boolean isWhetherAdjustClass() {
                return whetherAdjustClass;
            }

            public void setWhetherAdjustClass(boolean whetherAdjustClass) {
                this.whetherAdjustClass = whetherAdjustClass;
            }
        }
    }
}
