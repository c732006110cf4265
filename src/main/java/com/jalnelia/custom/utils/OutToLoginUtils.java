/*
 * Logs the user out. When either the in-memory token or the stored user_token is present, it
 * clears the stored token and ids, exits the application through BaseApplication, signs the user
 * off in analytics, and opens the home route with the toast text as an extra.
 */
package com.jalnelia.custom.utils;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;
import com.jalnelia.base.BaseApplication;
import com.jalnelia.base.preference.PreferencesUtil;

/**
 * 退出登录的工具方法
 */
public class OutToLoginUtils {
    /**
     * The home route reads the toast text under this key, so both sides must use the same string.
     */
    public static final String EXTRA_OUT_TO_LOGIN_TOAST = "extra_out_to_login_toast";

    /**
     * 清除登录信息并回到首页，未登录时不做处理
     * @param toast  提示内容
     */
    public static void outToLogin(String toast) {
        String userToken = PreferencesUtil.getInstance().getUserString("user_token", "");
        // Both tokens empty means the user is already logged out, so nothing is cleared or opened;
        // one non-empty token is enough to continue.
        if (TextUtils.isEmpty(BaseApplication.appToken) && TextUtils.isEmpty(userToken)) {
            return;
        }
        cleanToken();
        BaseApplication.application.exit();
        MobclickAgent.onProfileSignOff();
        ARouter.getInstance().build("/home/main").withString(EXTRA_OUT_TO_LOGIN_TOAST, toast).navigation();
    }

    /**
     * Resets the stored token and ids by writing empty strings and drops the in-memory token; it
     * can be called alone when no navigation is wanted.
     */
    public static void cleanToken() {
        PreferencesUtil.getInstance().putUserString("user_token", ""); // Token
        BaseApplication.appToken = null;
        PreferencesUtil.getInstance().putUserString("parent_id", ""); // 家长ID
        PreferencesUtil.getInstance().putUserString("main_student_id", ""); // 主学生ID
    }
}
