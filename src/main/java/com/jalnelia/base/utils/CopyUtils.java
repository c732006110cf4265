/*
 * Copies text to the system clipboard as plain text labelled "text" and shows a short toast. A
 * null context, null or empty text, or a missing clipboard service returns without copying or
 * toasting.
 */
package com.jalnelia.base.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

/**
 * 复制到剪贴板
 */
public class CopyUtils {

    /**
     * 复制文字并提示；空文字不复制。
     */
    public static void copyToClipBoard(Context context, String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
            ToastHelper.showShortToast("复制成功");
        }
    }
}
