/*
 * Carries the four text parts of a course share card (title, body text, link and logo address) as
 * plain strings, each with a getter and a setter.
 */
package com.jalnelia.custom.bean;

/**
 * Share card of a course.
 */
public class ResponseClassShareData {
    private String title;
    private String content;
    /**
     * Both addresses are kept as plain strings, and nothing here checks their form.
     */
    private String linkUrl;
    private String logoUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }
}
