/*
 * Describes one invoice application with its name, status name, type name, apply time and amount,
 * all kept as strings.
 */
package com.jalnelia.custom.bean;

/**
 * An invoice applied for.
 */
public class ResponseInvoiceRecordData {
    private String name;
    private String statusName;
    private String typeName;
    /**
     * applyTime is text; parse it before sorting or comparing by time.
     */
    private String applyTime;
    /**
     * The amount is text too, so any numeric work needs parsing first.
     */
    private String amount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
