/*
 * A RecyclerView that never intercepts touch events, so a gesture starting on one of its children
 * stays with that child instead of being taken over by this list's own scrolling.
 */
package com.jalnelia.alrabex.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 内层ScrollRecyclerView
 */
public class ChildScrollRecyclerView extends RecyclerView {

    public ChildScrollRecyclerView(@NonNull Context context) {
        super(context);
    }

    public ChildScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChildScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //禁止掉任何当前RecyclerView的事件来实现RecyclerView任何事件的取消拦截。
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // False is returned for every event, ACTION_DOWN included. This view only gets the gesture
        // through onTouchEvent when no child consumes it.
        return false;
    }
}
