/*
 * Immutable heading-and-text pair: both fields are final, set only in the constructor, and have no
 * setters.
 */
package com.jalnelia.alrabex.bean;

/**
 * 老师介绍的一项: a heading and its text.
 */
public class TeacherInfoBean {
    private final String title;
    private final String content;

    public TeacherInfoBean(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
