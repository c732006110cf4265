/*
 * Holds one order as a list row, with a short head of id, date, totals and refund code plus lines
 * of the same class-line type the order detail bean uses, so each line can be handed to code
 * written for ResponseOrderDetailData.SignuporderVosBean without conversion.
 */
package com.jalnelia.custom.bean;

import java.util.List;

/**
 * An order in the order list; refundType "1" refunded, "2"/"5" other refund labels.
 */
public class ResponseOrderListData {
    private String bigOrderId;
    private String createDate;
    private String classNumber;
    /**
     * Total fee as text; parse with BigDecimal before adding orders together, since summing the
     * strings would only concatenate them, "10" + "5" giving "105".
     */
    private String totalFee;
    private String orderSource;
    /**
     * Refund code compared as text; "1".equals(getRefundType()) is false for null, so an order
     * with no refund code set matches none of the listed codes.
     */
    private String refundType;
    /**
     * Primitive, so it reads 0 when never set, like the same field on the detail bean.
     */
    private long leftPaymentTime;
    private List<String> stageIds;
    private boolean whetherHaveTurnClassInfo;
    /**
     * Object fields here start null, this list included, and the setter keeps the caller's list
     * object rather than a copy.
     */
    private List<ResponseOrderDetailData.SignuporderVosBean> signuporderVos;

    public String getBigOrderId() {
        return bigOrderId;
    }

    public void setBigOrderId(String bigOrderId) {
        this.bigOrderId = bigOrderId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getClassNumber() {
        return classNumber;
    }

    public void setClassNumber(String classNumber) {
        this.classNumber = classNumber;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public long getLeftPaymentTime() {
        return leftPaymentTime;
    }

    public void setLeftPaymentTime(long leftPaymentTime) {
        this.leftPaymentTime = leftPaymentTime;
    }

    public List<String> getStageIds() {
        return stageIds;
    }

    public void setStageIds(List<String> stageIds) {
        this.stageIds = stageIds;
    }

    public boolean isWhetherHaveTurnClassInfo() {
        return whetherHaveTurnClassInfo;
    }

    public void setWhetherHaveTurnClassInfo(boolean whetherHaveTurnClassInfo) {
        this.whetherHaveTurnClassInfo = whetherHaveTurnClassInfo;
    }

    public List<ResponseOrderDetailData.SignuporderVosBean> getSignuporderVos() {
        return signuporderVos;
    }

    public void setSignuporderVos(List<ResponseOrderDetailData.SignuporderVosBean> signuporderVos) {
        this.signuporderVos = signuporderVos;
    }
}
