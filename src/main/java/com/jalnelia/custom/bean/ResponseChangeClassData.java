/*
 * Describes one class-transfer confirmation: the origin and target class ids and names, plus three
 * display strings for what moves in, what is moved out and what remains. It implements
 * Serializable so an instance can go through Java serialization, and every field is a String with
 * bare accessors. The sample shows memo and turnClassSequence as prefixed text, "转走：B6,C2" and
 * "转入：B6,C2", and notTurnClassSequence listing the remaining codes C1,B5,A1. These strings are
 * shown as sent rather than built from lists here.
 */
package com.jalnelia.custom.bean;

import java.io.Serializable;

/**
 * 转班确认数据
 */
public class ResponseChangeClassData implements Serializable {

    /**
     * memo : 转走：B6,C2
     * notTurnClassSequence : 与目标班级不同，剩余C1,B5,A1
     * originClassId : 67e1b957167148409456071512f5153d
     * originClassName : 高二魔法班二期
     * targetClassId : d01b09f7d7cd47c5843c9f524400b848
     * targetClassName : 行动计划初中二班
     * turnClassSequence : 转入：B6,C2
     */

    private String memo;  //转走：C6,B2
    private String notTurnClassSequence; //与目标班级不同，剩余C1,B5,A1
    /**
     * The ids are opaque strings kept apart from the names; nothing ties originClassId to
     * originClassName or targetClassId to targetClassName.
     */
    private String originClassId;
    private String originClassName;
    private String targetClassId;
    private String targetClassName;
    private String turnClassSequence;

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getNotTurnClassSequence() {
        return notTurnClassSequence;
    }

    public void setNotTurnClassSequence(String notTurnClassSequence) {
        this.notTurnClassSequence = notTurnClassSequence;
    }

    public String getOriginClassId() {
        return originClassId;
    }

    public void setOriginClassId(String originClassId) {
        this.originClassId = originClassId;
    }

    public String getOriginClassName() {
        return originClassName;
    }

    public void setOriginClassName(String originClassName) {
        this.originClassName = originClassName;
    }

    public String getTargetClassId() {
        return targetClassId;
    }

    public void setTargetClassId(String targetClassId) {
        this.targetClassId = targetClassId;
    }

    public String getTargetClassName() {
        return targetClassName;
    }

    public void setTargetClassName(String targetClassName) {
        this.targetClassName = targetClassName;
    }

    public String getTurnClassSequence() {
        return turnClassSequence;
    }

    public void setTurnClassSequence(String turnClassSequence) {
        this.turnClassSequence = turnClassSequence;
    }
}
