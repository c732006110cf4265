/*
 * Adds a load-more failure callback, carrying its message, to the base view contract.
 */
package com.jalnelia.base.view;

public interface IBasePageView extends IBaseView{

    /**
     * 加载更多失败
     */
    void onLoadMoreFail(String message);
}
