/*
 * Records a lesson change that was just made: its own id, the class moved from, the class moved
 * to, the lesson's sequence number and the work date.
 */
package com.jalnelia.custom.bean;

/**
 * A lesson change just made.
 */
public class ResponseConfirmCourseSuccessData {
    private String id;
    private String originClassId;
    private String targetClassId;
    /**
     * A primitive int, so it reads 0 when never set rather than null.
     */
    private int seqNumber;
    /**
     * The date is a plain string, so any date handling must parse it first.
     */
    private String workDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOriginClassId() {
        return originClassId;
    }

    public void setOriginClassId(String originClassId) {
        this.originClassId = originClassId;
    }

    public String getTargetClassId() {
        return targetClassId;
    }

    public void setTargetClassId(String targetClassId) {
        this.targetClassId = targetClassId;
    }

    public int getSeqNumber() {
        return seqNumber;
    }

    public void setSeqNumber(int seqNumber) {
        this.seqNumber = seqNumber;
    }

    public String getWorkDate() {
        return workDate;
    }

    public void setWorkDate(String workDate) {
        this.workDate = workDate;
    }
}
