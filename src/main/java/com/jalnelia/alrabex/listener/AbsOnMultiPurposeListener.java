/*
 * Gives every OnMultiPurposeListener callback an empty body, so a subclass overrides only the
 * events it cares about. For example, a subclass can override just onRefresh and onLoadMore and
 * still satisfy the whole interface.
 */
package com.jalnelia.alrabex.listener;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;

/**
 * <pre>
 * desc   : 下拉刷新上拉加载更多简单帮助类
 */
abstract public class AbsOnMultiPurposeListener implements OnMultiPurposeListener {

    /**
     * The header callbacks report drag progress, release, animation start and finish, and each is
     * left as a no-op here.
     */
    @Override
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

    }

    @Override
    public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {

    }

    @Override
    public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {

    }

    @Override
    public void onHeaderFinish(RefreshHeader header, boolean success) {

    }

    /**
     * The footer callbacks mirror the header ones and are empty as well.
     */
    @Override
    public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

    }

    @Override
    public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {

    }

    @Override
    public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {

    }

    @Override
    public void onFooterFinish(RefreshFooter footer, boolean success) {

    }

    /**
     * onRefresh and onLoadMore are the pull and load-more triggers; unless a subclass overrides
     * them, nothing is loaded.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    /**
     * State transitions are ignored unless a subclass overrides this method.
     */
    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }
}
