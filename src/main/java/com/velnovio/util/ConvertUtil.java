/*
 * Converts dp to px using the system display density.
 */
package com.velnovio.util;

import android.content.res.Resources;

/**
 * 单位换算
 */
public class ConvertUtil {

    /**
     * dp 转 px（四舍五入）
     */
    public static int dp2px(float dp) {
        // Adding 0.5 before truncating rounds the result: 10 dp at density 2.75 gives 27.5 + 0.5,
        // so 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
