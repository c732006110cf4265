/*
 * A ViewPager whose swiping can be switched off at runtime. While the flag is false it neither
 * intercepts nor consumes touch events, and page changes made in code still work.
 */
package com.jalnelia.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class CannotTouchViewpager extends ViewPager {

    /**
     * Defaults to true, so the pager swipes normally until setCanTouch(false) is called.
     */
    private boolean isCanTouch = true;

    public CannotTouchViewpager(@NonNull Context context) {
        super(context);
    }

    public CannotTouchViewpager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    
    public void setCanTouch(boolean canTouch) {
        isCanTouch = canTouch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isCanTouch) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so when touch is off the super call is skipped and the pager
        // never starts tracking a drag.
        return isCanTouch && super.onInterceptTouchEvent(ev);
    }
}
