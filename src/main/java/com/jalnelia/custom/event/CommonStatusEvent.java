package com.jalnelia.custom.event;

/**
 * 通用状态事件. Status values in use: 0 invoice confirmed, 1 logged in, 2 logged out.
 */
public class CommonStatusEvent {
    private final int status;

    public CommonStatusEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
