/*
 * Holds the outcome of a payment as a display flag, two lists of class names and order numbers,
 * and the pay time text, behind plain accessors.
 */
package com.jalnelia.custom.bean;

import java.util.List;

/**
 * A paid order: its numbers and classes; showFlag shows the invite picture.
 */
public class ResponsePayResult {
    private boolean showFlag;
    /**
     * Both lists are stored as given, and nothing here keeps their sizes or order matched.
     */
    private List<String> classNames;
    private List<String> orderNos;
    private String payTime;

    public boolean isShowFlag() {
        return showFlag;
    }

    public void setShowFlag(boolean showFlag) {
        this.showFlag = showFlag;
    }

    public List<String> getClassNames() {
        return classNames;
    }

    public void setClassNames(List<String> classNames) {
        this.classNames = classNames;
    }

    public List<String> getOrderNos() {
        return orderNos;
    }

    public void setOrderNos(List<String> orderNos) {
        this.orderNos = orderNos;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }
}
