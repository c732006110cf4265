/*
 * A RecyclerView that lets an outside listener claim touch events before normal scrolling handles
 * them. The listener is dropped when the view leaves the window.
 */
package com.jalnelia.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class MovableRecyclerView extends RecyclerView {

    /**
     * Holds at most one listener: setting a new one replaces the old, and null turns the hook off.
     */
    private OnPositionMoveListener onPositionMoveListener;

    public void setOnPositionMoveListener(OnPositionMoveListener onPositionMoveListener) {
        this.onPositionMoveListener = onPositionMoveListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Clearing the reference on detach releases whatever the listener holds. After
        // reattaching, it must be set again, or touches go straight to RecyclerView.
        onPositionMoveListener = null;
    }

    public MovableRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public MovableRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MovableRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // When the listener returns true, the event is consumed and RecyclerView's own scrolling
        // never sees it. When it returns false, the event passes through unchanged.
        if (onPositionMoveListener != null && onPositionMoveListener.onMoveEvent(e)) {
            return true;
        }

        return super.onTouchEvent(e);
    }


    public interface OnPositionMoveListener {
        boolean onMoveEvent(MotionEvent e);
    }
}
