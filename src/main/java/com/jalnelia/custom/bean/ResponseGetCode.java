package com.jalnelia.custom.bean;

/**
 * Reply to sending an SMS code.
 */
public class ResponseGetCode {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
