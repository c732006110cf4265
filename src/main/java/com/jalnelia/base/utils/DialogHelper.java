/*
 * Creates the loading dialog: each call returns a new XLoadingDialog bound to the given context.
 */
package com.jalnelia.base.utils;

import android.content.Context;

import com.jalnelia.base.customview.XLoadingDialog;

/**
 * 对话框的创建入口
 */
public class DialogHelper {

    /**
     * 新建一个加载中对话框，未显示，由调用方 show()/dismiss()。
     */
    public static XLoadingDialog showLoadingDialog(Context context) {
        return new XLoadingDialog(context);
    }
}
