package com.jalnelia.alrabex.bean;

/**
 * 关于页的一行: a title and the text shown at its right (e.g. the update state).
 */
public class AboutItemBean {
    private String title;
    private String content;

    public AboutItemBean(String title, String content) {
        this.title = title;
        this.content = content;
    }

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
}
