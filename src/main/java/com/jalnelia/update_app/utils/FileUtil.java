package com.jalnelia.update_app.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * File helpers for handing app files to other apps (installer, camera).
 */
public class FileUtil {
    /**
     * Authority of the app's FileProvider (declared in the manifest with
     * {@code @xml/util_code_provider_paths}, which covers the app's files and caches).
     */
    public static String getFileProviderAuthority(Context context) {
        return context.getPackageName() + ".utilcode.fileprovider";
    }

    /**
     * A content:// uri through the FileProvider on Android 7+, a file:// uri before that or when
     * the provider is not declared.
     */
    public static Uri getUriFromFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                return FileProvider.getUriForFile(context, getFileProviderAuthority(context), file);
            } catch (IllegalArgumentException e) {
                // provider missing or file outside its paths
            }
        }
        return Uri.fromFile(file);
    }
}
