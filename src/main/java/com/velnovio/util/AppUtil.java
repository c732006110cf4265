/*
 * Reads the screen width in pixels from the system display metrics.
 */
package com.velnovio.util;

import android.content.res.Resources;

/**
 * 屏幕信息
 */
public class AppUtil {

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
