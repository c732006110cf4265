/*
 * Extends ResponseAllReadyData with three fields for an incomplete class: an origin order id, a
 * remaining adjust time held as text, and a flag for whether to show an adjust button, which stays
 * false until set.
 */
package com.jalnelia.custom.bean;

public class ResponseIncompleteClassData extends ResponseAllReadyData {
    private String originOrderId;

    public String getOriginOrderId() {
        return originOrderId;
    }

    public void setOriginOrderId(String originOrderId) {
        this.originOrderId = originOrderId;
    }

    private String leftAdjustTime;
    private boolean whetherShowAdjustButton;

    public String getLeftAdjustTime() {
        return leftAdjustTime;
    }

    public void setLeftAdjustTime(String leftAdjustTime) {
        this.leftAdjustTime = leftAdjustTime;
    }

    public boolean isWhetherShowAdjustButton() {
        return whetherShowAdjustButton;
    }

    public void setWhetherShowAdjustButton(boolean whetherShowAdjustButton) {
        this.whetherShowAdjustButton = whetherShowAdjustButton;
    }
}
