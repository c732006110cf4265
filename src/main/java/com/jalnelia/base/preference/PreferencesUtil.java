/*
 * Singleton that routes typed reads and writes to one of two private SharedPreferences files by
 * method prefix: User methods use the user file and AppStatus methods the app status file. Objects
 * are kept as JSON strings. getObject parses the stored string with the caller's Type, and
 * putObject serializes the value or removes the key when it is null. Each call looks the file up
 * again through the application context.
 */
package com.jalnelia.base.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalnelia.base.BaseApplication;
import com.jalnelia.base.utils.GsonUtils;

import java.lang.reflect.Type;

/**
 * 两份 SharedPreferences：
 * user —— 与登录用户相关（token、家长、主学生、游客信息等）；
 * app status —— 与用户无关的应用状态（引导、更新信息、各类提示时间等）。
 * 对象以 JSON（Gson）保存。通过 BaseApplication.application 取得 Context。
 */
public class PreferencesUtil {

    /**
     * These names identify the stored files, so renaming either leaves earlier values unread in
     * the old file.
     */
    private static final String FILE_USER = "user_preferences";
    private static final String FILE_APP_STATUS = "app_status_preferences";

    private static volatile PreferencesUtil instance;

    public static PreferencesUtil getInstance() {
        if (instance == null) {
            synchronized (PreferencesUtil.class) {
                if (instance == null) {
                    instance = new PreferencesUtil();
                }
            }
        }
        return instance;
    }

    private SharedPreferences user() {
        return BaseApplication.application.getSharedPreferences(FILE_USER, Context.MODE_PRIVATE);
    }

    private SharedPreferences appStatus() {
        return BaseApplication.application.getSharedPreferences(FILE_APP_STATUS, Context.MODE_PRIVATE);
    }

    /**
     * 取出 JSON 并按 type 解析；没有保存时用 def（通常为 ""，即返回 null）。
     */
    private static <T> T getObject(SharedPreferences sp, String key, String def, Type type) {
        // A missing key yields def, which is parsed the same way as stored JSON; for generic T the
        // caller must pass a full parameterized Type, such as one from TypeToken.
        return GsonUtils.fromLocalJson(sp.getString(key, def), type);
    }

    /**
     * null 会删除该键
     */
    private static void putObject(SharedPreferences sp, String key, Object value) {
        if (value == null) {
            // Removing the key means a later read gets def rather than a stale object.
            sp.edit().remove(key).apply();
        } else {
            sp.edit().putString(key, GsonUtils.toJson(value)).apply();
        }
    }

    public String getUserString(String key, String def) {
        return user().getString(key, def);
    }

    public void putUserString(String key, String value) {
        user().edit().putString(key, value).apply();
    }

    public boolean getUserBoolean(String key, boolean def) {
        return user().getBoolean(key, def);
    }

    public void putUserBoolean(String key, boolean value) {
        user().edit().putBoolean(key, value).apply();
    }

    /**
     * SuperBaseModel reads its cached BaseCachedData entries through this method.
     */
    public <T> T getUserObject(String key, String def, Type type) {
        return getObject(user(), key, def, type);
    }

    public void putUserObject(String key, Object value) {
        putObject(user(), key, value);
    }

    public boolean getAppStatusBoolean(String key, boolean def) {
        return appStatus().getBoolean(key, def);
    }

    public void putAppStatusBoolean(String key, boolean value) {
        appStatus().edit().putBoolean(key, value).apply();
    }

    public long getAppStatusLong(String key, long def) {
        return appStatus().getLong(key, def);
    }

    public void putAppStatusLong(String key, long value) {
        appStatus().edit().putLong(key, value).apply();
    }

    public <T> T getAppStatusObject(String key, String def, Type type) {
        return getObject(appStatus(), key, def, type);
    }

    public void putAppStatusObject(String key, Object value) {
        putObject(appStatus(), key, value);
    }
}
