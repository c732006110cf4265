/*
 * Builds the installer intent for an apk file and starts it, reporting whether that worked.
 */
package com.jalnelia.update_app.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Hands a downloaded apk to the system installer.
 */
public class AppUpdateUtils {

    public static Intent getInstallAppIntent(Context context, File apk) {
        Uri uri = FileUtil.getUriFromFile(context, apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is needed when the context is not an activity, as when DownloadService
        // installs; the read grant lets the installer open the file's uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * @return false when the file is missing or no installer takes it
     */
    public static boolean installApp(Context context, File apk) {
        // Returns false before building any intent when the context or file is null or the path is
        // not a regular file.
        if (context == null || apk == null || !apk.isFile()) {
            return false;
        }
        try {
            context.startActivity(getInstallAppIntent(context, apk));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
