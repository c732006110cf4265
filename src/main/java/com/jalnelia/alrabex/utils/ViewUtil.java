/*
 * Debounces clicks with one process-wide timestamp that every view shares, so a tap on one view
 * can block a tap on another.
 */
package com.jalnelia.alrabex.utils;

import android.view.View;

/**
 * @Description: 防止点击事件重复调用
 */
public class ViewUtil {
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long LAST_CLICK_TIME = 0;

    public static boolean isMultiClick(View v) {
        // Null views and views with no id (-1) are never treated as repeats and leave the shared
        // timestamp unchanged.
        if (null != v && -1 != v.getId()) {
            long currentTime = System.currentTimeMillis();
            // The timestamp is updated even when a click is rejected, so taps stay blocked while
            // they keep coming less than 1000 ms apart: 5000 gives false, 5600 true, 6300 true,
            // 7400 false.
            if (currentTime - LAST_CLICK_TIME < MIN_CLICK_DELAY_TIME) {
                LAST_CLICK_TIME = currentTime;
                return true;
            } else {
                LAST_CLICK_TIME = currentTime;
                return false;
            }
        } else {
            return false;
        }

    }
}
