/*
 * Serves call() requests inside the web process. It reports that process's page state, and it
 * turns a login result sent from the main process into an EventBus event. EventBus only delivers
 * within the process, so posting here reaches subscribers registered in the web process. The other
 * ContentProvider methods are empty.
 */
package com.jalnelia.custom.contentprovider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalnelia.base.BaseApplication;
import com.jalnelia.custom.event.CommonStatusEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * web 进程的数据提供者：主进程通过 ContentProviderUtils 的 call 问 web 进程的页面状态，并把登录结果告诉网页。
 * get_boolean_last_page: "boolean_last_page"；login_result: arg "1" 发 CommonStatusEvent(1)（登录），否则 CommonStatusEvent(2)。
 */
public class WebProcessProvider extends ContentProvider {
    public static final String METHOD_GET_BOOLEAN_LAST_PAGE = "get_boolean_last_page";
    public static final String METHOD_LOGIN_RESULT = "login_result";

    @Override
    public boolean onCreate() {
        // Returns true so the provider counts as loaded. It has nothing to prepare.
        return true;
    }

    @Nullable
    @Override
    public Bundle call(@NonNull String method, @Nullable String arg, @Nullable Bundle extras) {
        if (METHOD_GET_BOOLEAN_LAST_PAGE.equals(method)) {
            Bundle bundle = new Bundle();
            BaseApplication application = BaseApplication.getAppContext();
            // Reports true when the application object is missing, the same as the main-process
            // provider does.
            bundle.putBoolean("boolean_last_page", application == null || application.isLastPage());
            return bundle;
        } else if (METHOD_LOGIN_RESULT.equals(method)) {
            // "1".equals(arg) is safe when arg is null. A null arg, like any value other than "1",
            // posts CommonStatusEvent(2).
            EventBus.getDefault().post(new CommonStatusEvent("1".equals(arg) ? 1 : 2));
            // No data is sent back, so the caller receives null.
            return null;
        }
        // Unknown method names go to ContentProvider.call, which returns null.
        return super.call(method, arg, extras);
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        // There is no data set behind this provider, so every query returns null.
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
        // Nothing is ever stored, so a delete or update always reports zero rows changed.
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }
}
