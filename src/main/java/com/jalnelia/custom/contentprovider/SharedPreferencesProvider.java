/*
 * Answers call() requests in the main process, reading from its preferences and its application
 * object. Only call() does any work. The query, insert, update, delete and getType methods are
 * empty so that only method calls are served. Each call builds a new Bundle and keeps no state
 * between calls.
 */
package com.jalnelia.custom.contentprovider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.jalnelia.base.BaseApplication;
import com.jalnelia.base.preference.PreferencesUtil;
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList;

/**
 * 主进程的数据提供者：其他进程（web 进程）通过 ContentProviderUtils 的 call 取主进程保存的登录信息和页面状态。
 * get_user_and_token: "token" 与主学生 "main_user"；get_boolean_last_page: "boolean_last_page"。
 */
public class SharedPreferencesProvider extends ContentProvider {
    public static final String METHOD_GET_USER_AND_TOKEN = "get_user_and_token";
    public static final String METHOD_GET_BOOLEAN_LAST_PAGE = "get_boolean_last_page";

    @Override
    public boolean onCreate() {
        // Returning true reports the provider as loaded. No setup is needed, because each call
        // looks up its data when it runs.
        return true;
    }

    @Nullable
    @Override
    public Bundle call(@NonNull String method, @Nullable String arg, @Nullable Bundle extras) {
        Bundle bundle = new Bundle();
        if (METHOD_GET_USER_AND_TOKEN.equals(method)) {
            PreferencesUtil preferences = PreferencesUtil.getInstance();
            // The main student is stored under a key that includes the parent id, so the parent id
            // is read first to build that key.
            String parentId = preferences.getUserString("parent_id", "");
            // Gson needs the TypeToken to know the target type when it turns the stored value back
            // into a StudentList.
            ResponseUserInfoAndStudentList.StudentList mainUser = preferences.getUserObject("main_student_info_" + parentId, "",
                    new TypeToken<ResponseUserInfoAndStudentList.StudentList>() {
                    }.getType());
            bundle.putString("token", preferences.getUserString("user_token", ""));
            // This only works because StudentList is Parcelable. The receiving process rebuilds it
            // through StudentList.CREATOR.
            bundle.putParcelable("main_user", mainUser);
            return bundle;
        } else if (METHOD_GET_BOOLEAN_LAST_PAGE.equals(method)) {
            BaseApplication application = BaseApplication.getAppContext();
            // If the application object is not available, this reports true.
            bundle.putBoolean("boolean_last_page", application == null || application.isLastPage());
            return bundle;
        }
        // Any other method name falls through to ContentProvider.call, which returns null.
        return super.call(method, arg, extras);
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        // There is no table behind this provider, so every query returns no cursor.
        return null;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        // Nothing is stored here, so a delete or update always reports zero rows changed.
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }
}
