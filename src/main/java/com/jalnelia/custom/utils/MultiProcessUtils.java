/*
 * Decides, after an Activity in the main process closes, whether to open the home route because no
 * page remains anywhere in the app. It combines the main process's last-page flag from
 * BaseApplication with the web process's flag fetched through ContentProviderUtils. The web
 * process is asked only when ProcessJudgeUtils finds it running.
 */
package com.jalnelia.custom.utils;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalnelia.base.BaseApplication;

/**
 * 多进程相关的方法
 */
public class MultiProcessUtils {
    /**
     * 主进程的名称
     */
    public static final String PROCESS_MAIN = "com.jalnelia.alrabex";

    /**
     * Web进程的名称
     */
    public static final String PROCESS_WEB = "com.jalnelia.alrabex:web";

    /**
     * 主进程关闭页面后，如果主进程和web进程都没有剩余页面，则跳转到首页
     * @param finishActivity 被关闭的activity，为null时直接返回
     */
    public static void mainProcessFinishGoWhere(final Activity finishActivity) {
        if (finishActivity != null) {
            // The cast requires the application class to extend BaseApplication; a null
            // application counts as the last page.
            BaseApplication application = (BaseApplication)finishActivity.getApplicationContext();
            boolean isAppLastActivity = application == null || application.isLastPage();
            boolean isGoMainPage = false;
            // Outcomes: main last and web last leads to home; main last and web not last stays
            // put; web not running leads to home when main is last; main not last never leads to
            // home.
            if (ProcessJudgeUtils.isProcessAlive(finishActivity, PROCESS_WEB)) {
                // web进程存活时，还要看web进程里是否也是最后一个页面
                boolean isWebProcessLastPage = ContentProviderUtils.getWebProcessBooleanLastPage(finishActivity);
                if (isAppLastActivity) {
                    if (isWebProcessLastPage) {
                        isGoMainPage = true;
                    }
                }
            } else {
                // web进程不存在时，只看主进程是否是最后一个页面
                if (isAppLastActivity) {
                    isGoMainPage = true;
                }
            }

            if (isGoMainPage) {
                ARouter.getInstance().build("/home/main").navigation();
            }
        }
    }
}
