/*
 * Static helpers for text weight, app version and package name, screen height, and status bar
 * height. The medium-weight pair switches a TextView's own Paint between fill-and-stroke and plain
 * fill, then redraws it.
 */
package com.jalnelia.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.widget.TextView;

import com.jalnelia.base.BaseApplication;

/**
 * 应用信息、屏幕尺寸和文字中粗样式的工具方法。
 */
public class AppUtils {

    /**
     * 中粗描边宽度：介于常规与 fakeBold 之间
     */
    private static final float MEDIUM_STROKE_WIDTH = 0.8f;

    /**
     * 文字设为中粗（填充加细描边）
     */
    public static void setTextViewMedium(TextView textView) {
        if (textView == null) {
            return;
        }
        Paint paint = textView.getPaint();
        // Changes the paint the view draws with, so the style stays until cleanTextViewMedium
        // resets it.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(MEDIUM_STROKE_WIDTH);
        // Changing the Paint does not trigger a redraw by itself, hence invalidate.
        textView.invalidate();
    }

    /**
     * 去掉中粗，恢复常规
     */
    public static void cleanTextViewMedium(TextView textView) {
        if (textView == null) {
            return;
        }
        Paint paint = textView.getPaint();
        paint.setStyle(Paint.Style.FILL);
        // FILL with a stroke width of 0 returns the paint to normal drawing.
        paint.setStrokeWidth(0);
        textView.invalidate();
    }

    /**
     * 版本名，如 "1.5.1"；取不到时为 ""
     */
    public static String getVerName(Context context) {
        try {
            // Flags of 0 request only basic package info, which includes versionName.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppPackageName() {
        // Depends on BaseApplication.application having been set.
        return BaseApplication.application.getPackageName();
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform dimen by name; when it is absent the id is 0 and the height
        // reported is 0.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
