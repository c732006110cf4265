/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry here serves:
 * what a header or footer view is told by its layout. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshInternal {
    /** The view the layout places above (header) or below (footer) its content. */
    @NonNull
    View getView();

    /** The content moved; offset is how far the view is pulled out (0 = hidden). */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);

    /** Refresh or load finished; returns how long (ms) the finish should stay visible. */
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);
}
