/*
 * Pairs a class-change record number, kept as a String, with the list of ResponseAllReadyData for
 * the classes in that record. The getter returns the stored list itself, and both fields stay null
 * until set.
 */
package com.jalnelia.custom.bean;

import java.util.List;

public class ResponseChangeClassRecordData {

    private String shiftClassRecordNumber;
    private List<ResponseAllReadyData> shiftClassInfos;

    public String getShiftClassRecordNumber() {
        return shiftClassRecordNumber;
    }

    public void setShiftClassRecordNumber(String shiftClassRecordNumber) {
        this.shiftClassRecordNumber = shiftClassRecordNumber;
    }

    public List<ResponseAllReadyData> getShiftClassInfos() {
        return shiftClassInfos;
    }

    public void setShiftClassInfos(List<ResponseAllReadyData> shiftClassInfos) {
        this.shiftClassInfos = shiftClassInfos;
    }
}
