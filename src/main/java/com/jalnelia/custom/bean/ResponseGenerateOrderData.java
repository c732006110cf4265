/*
 * Returns the id and total fee of the order created from a settlement, both as strings.
 */
package com.jalnelia.custom.bean;

/**
 * The order just made from the settlement.
 */
public class ResponseGenerateOrderData {
    private String bigOrderId;
    /**
     * A string, so it must be parsed before any use as a number.
     */
    private String totalFee;

    public String getBigOrderId() {
        return bigOrderId;
    }

    public void setBigOrderId(String bigOrderId) {
        this.bigOrderId = bigOrderId;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }
}
