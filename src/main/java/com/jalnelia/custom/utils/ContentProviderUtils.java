/*
 * Queries and notifies other processes through ContentResolver.call on two provider authorities,
 * one backed by shared preferences and one for the web process. Each helper is therefore a
 * synchronous cross-process request. Reads set the reply Bundle's class loader before handing it
 * out so user data parcelables can be unpacked, and both last-page queries treat a missing reply
 * as the last page.
 */
package com.jalnelia.custom.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList;

public class ContentProviderUtils {

    /**
     * 获取用户的token和完整用户信息
     * @param context 上下文
     */
    public static Bundle getTokenAndUser(Context context) {
        // The application context is used, so the resolver does not depend on the caller's
        // component.
        ContentResolver resolver = context.getApplicationContext().getContentResolver();
        Uri uri = Uri.parse("content://com.jalnelia.custom.contentprovider.SharedPreferencesProvider");
        Bundle bundle = resolver.call(uri, "get_user_and_token", null, null);
        if (bundle != null) {
            // Unparcelling StudentList values from the Bundle needs the app's class loader, so it
            // is set before the caller reads any value.
            bundle.setClassLoader(ResponseUserInfoAndStudentList.StudentList.class.getClassLoader());
        }
        return bundle;
    }

    /**
     * 获取主进程的页面是否是最后一个页面
     */
    public static boolean getBooleanLastPage(Context context) {
        ContentResolver resolver = context.getApplicationContext().getContentResolver();
        Uri uri = Uri.parse("content://com.jalnelia.custom.contentprovider.SharedPreferencesProvider");
        Bundle bundle = resolver.call(uri, "get_boolean_last_page", null, null);
        if (bundle != null) {
            bundle.setClassLoader(ResponseUserInfoAndStudentList.StudentList.class.getClassLoader());
        }
        // A null reply or a reply without the key counts as the last page: null gives true, and a
        // Bundle with boolean_last_page=false gives false.
        return bundle == null || bundle.getBoolean("boolean_last_page", true);
    }

    /**
     * 获取web进程里的activity页面是不是最后一个页面
     * @param context 上下文
     * @return  结果
     */
    public static boolean getWebProcessBooleanLastPage(Context context) {
        ContentResolver resolver = context.getApplicationContext().getContentResolver();
        Uri uri = Uri.parse("content://com.jalnelia.custom.contentprovider.WebProcessProvider");
        Bundle bundle = resolver.call(uri, "get_boolean_last_page", null, null);
        if (bundle != null) {
            bundle.setClassLoader(ResponseUserInfoAndStudentList.StudentList.class.getClassLoader());
        }
        return bundle == null || bundle.getBoolean("boolean_last_page", true);
    }

    /**
     * 通知web进程登录成功或失败
     * @param context 上下文
     * @param isSuccess 登录成功或失败
     */
    public static void setWebProcessLoginEvent(Context context, boolean isSuccess) {
        // The outcome travels as the call's arg string, "1" or "0", with no extras, and the
        // provider's reply is ignored.
        String isLoginSuccess = isSuccess ? "1" : "0";
        ContentResolver resolver = context.getApplicationContext().getContentResolver();
        Uri uri = Uri.parse("content://com.jalnelia.custom.contentprovider.WebProcessProvider");
        resolver.call(uri, "login_result", isLoginSuccess, null);
    }

}
