/*
 * Carries a titled piece of system-configuration text through plain String accessors. As the
 * sample shows, sysConfContent is HTML markup such as <p>…</p> rather than plain text, and
 * sysConfType is a type code such as EVENT_URL.
 */
package com.jalnelia.custom.bean;

public class ResponseChangeClassCheckData {


    /**
     * sysConfContent : <p>操作步骤</p>
     * sysConfTitle : 操作说明
     * sysConfType : EVENT_URL
     */

    private String sysConfContent;
    private String sysConfTitle;
    private String sysConfType;

    public String getSysConfContent() {
        return sysConfContent;
    }

    public void setSysConfContent(String sysConfContent) {
        this.sysConfContent = sysConfContent;
    }

    public String getSysConfTitle() {
        return sysConfTitle;
    }

    public void setSysConfTitle(String sysConfTitle) {
        this.sysConfTitle = sysConfTitle;
    }

    public String getSysConfType() {
        return sysConfType;
    }

    public void setSysConfType(String sysConfType) {
        this.sysConfType = sysConfType;
    }
}
