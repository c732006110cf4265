/*
 * Records one course adjustment: an int status, a date kept as text, a sequence number, and the
 * class before and after the change. Both classes are instances of the nested OriginClassInfoBean.
 * No parsing or checking happens, and the int fields default to 0 when unset.
 */
package com.jalnelia.custom.bean;

public class ResponseCourseRecordDetail {

    private int adjustStatus;
    private String date;
    private OriginClassInfoBean originClassInfo;
    private int seqNumber;
    /**
     * The target uses the same OriginClassInfoBean type as the origin, so both sides expose
     * identical fields.
     */
    private OriginClassInfoBean targetClassInfo;

    public int getAdjustStatus() {
        return adjustStatus;
    }

    public void setAdjustStatus(int adjustStatus) {
        this.adjustStatus = adjustStatus;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public OriginClassInfoBean getOriginClassInfo() {
        return originClassInfo;
    }

    public void setOriginClassInfo(OriginClassInfoBean originClassInfo) {
        this.originClassInfo = originClassInfo;
    }

    public int getSeqNumber() {
        return seqNumber;
    }

    public void setSeqNumber(int seqNumber) {
        this.seqNumber = seqNumber;
    }

    public OriginClassInfoBean getTargetClassInfo() {
        return targetClassInfo;
    }

    public void setTargetClassInfo(OriginClassInfoBean targetClassInfo) {
        this.targetClassInfo = targetClassInfo;
    }

    /**
     * Adds only classWeekDayName on top of the fields inherited from ResponseAllReadyData.
     */
    public static class OriginClassInfoBean extends ResponseAllReadyData {

        private String classWeekDayName;

        public String getClassWeekDayName() {
            return classWeekDayName;
        }

        public void setClassWeekDayName(String classWeekDayName) {
            this.classWeekDayName = classWeekDayName;
        }
    }
}
