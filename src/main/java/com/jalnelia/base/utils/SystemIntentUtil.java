/*
 * Sends the user to this app's notification settings on Android 8.0 and later. On older versions,
 * or when that screen has no handling activity, it opens the app details screen instead. Both
 * intents are built from the context's package name.
 */
package com.jalnelia.base.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * 跳转系统设置页
 */
public class SystemIntentUtil {

    /**
     * 打开本应用的通知设置；8.0 以下或打不开时退到应用详情页。
     */
    public static void goNotification(Context context) {
        Intent intent;
        // ACTION_APP_NOTIFICATION_SETTINGS and EXTRA_APP_PACKAGE exist only from API level 26 (O).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = appDetails(context);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent details = appDetails(context);
            // The fallback adds FLAG_ACTIVITY_NEW_TASK whatever the context is; if this start also
            // fails, its exception reaches the caller.
            details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(details);
        }
    }

    /**
     * Builds a "package:" URI followed by the app's own package name, which the details screen
     * reads.
     */
    private static Intent appDetails(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
    }
}
