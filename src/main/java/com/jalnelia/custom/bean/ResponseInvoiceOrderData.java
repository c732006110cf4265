/*
 * Describes one order offered for an invoice: its id, name, three label strings, campus, creation
 * date, a sendAmount and a flag for whether it may be picked.
 */
package com.jalnelia.custom.bean;

/**
 * An order that may get an invoice (whetherSend = can be picked).
 */
public class ResponseInvoiceOrderData {
    private String id;
    private String name;
    /**
     * statusLabel, signuporderTypeLabel and orderStatusLabel are separate strings, each with its
     * own accessor pair; the lower-case "order" inside signuporderTypeLabel is repeated in its
     * accessor names.
     */
    private String statusLabel;
    private String signuporderTypeLabel;
    private String campusName;
    private String orderStatusLabel;
    private String createDate;
    /**
     * The amount is a string; parse it before adding up the amounts of picked orders.
     */
    private String sendAmount;
    /**
     * Defaults to false, so an order whose flag was never set reads as not pickable.
     */
    private boolean whetherSend;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public void setStatusLabel(String statusLabel) {
        this.statusLabel = statusLabel;
    }

    public String getSignuporderTypeLabel() {
        return signuporderTypeLabel;
    }

    public void setSignuporderTypeLabel(String signuporderTypeLabel) {
        this.signuporderTypeLabel = signuporderTypeLabel;
    }

    public String getCampusName() {
        return campusName;
    }

    public void setCampusName(String campusName) {
        this.campusName = campusName;
    }

    public String getOrderStatusLabel() {
        return orderStatusLabel;
    }

    public void setOrderStatusLabel(String orderStatusLabel) {
        this.orderStatusLabel = orderStatusLabel;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getSendAmount() {
        return sendAmount;
    }

    public void setSendAmount(String sendAmount) {
        this.sendAmount = sendAmount;
    }

    public boolean isWhetherSend() {
        return whetherSend;
    }

    public void setWhetherSend(boolean whetherSend) {
        this.whetherSend = whetherSend;
    }
}
