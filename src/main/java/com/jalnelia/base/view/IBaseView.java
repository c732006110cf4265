package com.jalnelia.base.view;

/**
 * Callbacks through which shared logic drives a page's loading, content, refresh and error states.
 */
public interface IBaseView {
    /**
     * 显示加载
     */
    void showLoading();

    /**
     * 显示内容
     *
     * @param noMore 是否没有更多数据
     */
    void showContent(boolean noMore);

    /**
     * 停止刷新
     *
     * @param noMore 是否没有更多数据
     */
    void stopRefreshView(boolean noMore);

    /**
     * 显示刷新或加载失败
     */
    void showRefreshError(String errorMsg);

    /**
     * 显示刷新空状态
     */
    void showRefreshEmpty();
}
