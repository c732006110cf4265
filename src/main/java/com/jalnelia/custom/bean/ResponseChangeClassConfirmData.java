/*
 * Holds the confirmation data for a class change: the student's identity, the sequence text that
 * can be transferred or was originally attended, a flag, and a list of ResponseAllReadyData for
 * the classes involved. The three CLASS_STATUS_* constants give the strings originClass, turnOut
 * and turnIn, which the listed classes' classStatus can be compared with. All accessors are bare.
 * The list getter returns the stored list itself, so changes made through it alter this object.
 */
package com.jalnelia.custom.bean;

import java.util.List;

public class ResponseChangeClassConfirmData {
    /**
     *    originClass,//原班级
     *    turnOut,//转出班级
     *    turnIn,//转入班级
     *
     */
    public static final String CLASS_STATUS_ORIGIN = "originClass";
    public static final String CLASS_STATUS_OUT = "turnOut";
    public static final String CLASS_STATUS_IN = "turnIn";

    /**
     * As a primitive boolean this flag reads false when never set, so a response that omits it
     * behaves the same as one that sends false.
     */
    private boolean whetherLeftClassSequenceNotSame;  //是否属于强制跳转


    /**
     * canTurnClassSequence and originAttendClassSequence are kept as unparsed strings; comparing
     * them with the sequences of the listed classes is left to the caller.
     */
    private String canTurnClassSequence;
    private String originAttendClassSequence;
    private String studentHeadImgUrl;
    private String studentId;
    private String studentName;
    private String studentNo;
    /**
     * pxxclassBaseVos is null until set, and an empty list and a null one need separate handling
     * by callers.
     */
    private List<ResponseAllReadyData> pxxclassBaseVos;

    public boolean isWhetherLeftClassSequenceNotSame() {
        return whetherLeftClassSequenceNotSame;
    }

    public void setWhetherLeftClassSequenceNotSame(boolean whetherLeftClassSequenceNotSame) {
        this.whetherLeftClassSequenceNotSame = whetherLeftClassSequenceNotSame;
    }

    public String getCanTurnClassSequence() {
        return canTurnClassSequence;
    }

    public void setCanTurnClassSequence(String canTurnClassSequence) {
        this.canTurnClassSequence = canTurnClassSequence;
    }

    public String getOriginAttendClassSequence() {
        return originAttendClassSequence;
    }

    public void setOriginAttendClassSequence(String originAttendClassSequence) {
        this.originAttendClassSequence = originAttendClassSequence;
    }

    public String getStudentHeadImgUrl() {
        return studentHeadImgUrl;
    }

    public void setStudentHeadImgUrl(String studentHeadImgUrl) {
        this.studentHeadImgUrl = studentHeadImgUrl;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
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

    public List<ResponseAllReadyData> getPxxclassBaseVos() {
        return pxxclassBaseVos;
    }

    public void setPxxclassBaseVos(List<ResponseAllReadyData> pxxclassBaseVos) {
        this.pxxclassBaseVos = pxxclassBaseVos;
    }
}
