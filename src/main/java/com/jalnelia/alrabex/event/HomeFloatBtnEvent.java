package com.jalnelia.alrabex.event;

/**
 * 首页浮动按钮显示/隐藏: posted by the course tabs while their list scrolls.
 */
public class HomeFloatBtnEvent {
    private final boolean show;

    public HomeFloatBtnEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
