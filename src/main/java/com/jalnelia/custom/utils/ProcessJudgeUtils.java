package com.jalnelia.custom.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * 多进程时判断进程状态的工具方法
 */
public class ProcessJudgeUtils {

    /**
     * 检查某个进程是否正在运行
     * @param context 上下文
     * @param processName  进程名
     * @return  true 进程存在，false 进程不存在
     */
    public static boolean isProcessAlive(Context context, String processName) {
        // Matches the exact process name, e.g. PROCESS_WEB "com.jalnelia.alrabex:web". A null name
        // never matches, so the result is false.
        ActivityManager activityManager = (ActivityManager) (context.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcessInfoList) {
            if (processName == null) {
                continue;
            }
            if (processName.equals(processInfo.processName)) {
                return true;
            }
        }
        return false;
    }
}
