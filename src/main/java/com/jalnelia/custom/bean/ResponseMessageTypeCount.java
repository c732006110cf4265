/*
 * Summarizes one message type with its unread count and the title and time of its latest message.
 */
package com.jalnelia.custom.bean;

/**
 * Unread count and latest message of a type (msgType 0 system, 1 business, 2 activity).
 */
public class ResponseMessageTypeCount {
    /**
     * A primitive int, so a never-set type reads 0, the same as system messages.
     */
    private int msgType;
    /**
     * Also 0 when never set, so a zero cannot tell "no unread" apart from "not filled".
     */
    private int unreadCount;
    private String title;
    private String createdAt;

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
