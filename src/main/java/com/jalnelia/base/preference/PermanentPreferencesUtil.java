/*
 * Lazily created singleton over one private SharedPreferences file, separate from
 * PreferencesUtil's two files. It offers boolean reads and writes and string writes.
 */
package com.jalnelia.base.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalnelia.base.BaseApplication;

/**
 * 长期保存、与登录无关的设置（是否首次打开、安装时的版本等），单独一个文件。
 */
public class PermanentPreferencesUtil {

    private static final String FILE_PERMANENT = "permanent_preferences";

    private static volatile PermanentPreferencesUtil instance;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the lock ensures only one is created.
     */
    public static PermanentPreferencesUtil getInstance() {
        if (instance == null) {
            synchronized (PermanentPreferencesUtil.class) {
                if (instance == null) {
                    instance = new PermanentPreferencesUtil();
                }
            }
        }
        return instance;
    }

    private SharedPreferences sp() {
        // Fetched on every call through BaseApplication.application, so that field must be set
        // before first use; Android keeps one SharedPreferences object per file name.
        return BaseApplication.application.getSharedPreferences(FILE_PERMANENT, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public void setBoolean(String key, boolean value) {
        // apply writes to disk in the background; later reads see the new value at once.
        sp().edit().putBoolean(key, value).apply();
    }

    public void setString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }
}
