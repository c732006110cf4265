/*
 * Carries the fields returned by a prepay request for WeChat app payment, ready to be passed on to
 * the pay call. It is a plain bean with no checks, and a caller is expected to check
 * whetherZeroPay before starting payment.
 */
package com.jalnelia.custom.bean;

/**
 * Prepay reply for WeChat app pay; whetherZeroPay = nothing to pay.
 */
public class WechatPayInfo {
    private String subMchId;
    private String prepayId;
    private String nonceStr;
    /**
     * Kept as a string, not as a number, so it is handed on exactly as received.
     */
    private String timestamp;
    private String sign;
    /**
     * Being primitive, it reads false until set. An object that was never filled in therefore
     * looks like an order that still needs payment.
     */
    private boolean whetherZeroPay;

    public String getSubMchId() {
        return subMchId;
    }

    public void setSubMchId(String subMchId) {
        this.subMchId = subMchId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public boolean isWhetherZeroPay() {
        return whetherZeroPay;
    }

    public void setWhetherZeroPay(boolean whetherZeroPay) {
        this.whetherZeroPay = whetherZeroPay;
    }
}
