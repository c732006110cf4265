package com.jalnelia.alrabex.utils

import android.app.Activity
import com.jalnelia.custom.dialog.DefaultAlertDialog

/**
 * Shortcuts for the common two-button DefaultAlertDialog. Each shows the dialog and returns it,
 * or returns null when the activity is already finishing.
 */
object DialogUtil {

    /**
     * Title (and optional content) dialog; cancelable also allows closing by back or outside touch.
     */
    fun showPxxDialog(
        activity: Activity,
        title: String,
        content: String = "",
        cancelable: Boolean = false,
        postiveStr: String = "确定",
        negativeStr: String = "取消",
        postiveCallback: () -> Unit = {},
        negativeCallback: () -> Unit = {}
    ): DefaultAlertDialog? {
        if (activity.isFinishing) return null
        val dialog = DefaultAlertDialog(activity)
            .setTitle(title)
            .setContent(content)
            .setOkContent(postiveStr)
            .setCancelContent(negativeStr)
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(cancelable)
        dialog.setOnDialogClickLister(object : DefaultAlertDialog.OnDialogClickListener {
            override fun onConfirmClick() = postiveCallback()
            override fun onCancelClick() = negativeCallback()
        })
        dialog.show()
        return dialog
    }

    /**
     * Message-only dialog with named button texts.
     */
    fun showPxxDialog(
        activity: Activity,
        content: String,
        sureContent: String = "确定",
        cancelContent: String = "取消",
        sureCallback: () -> Unit = {},
        cancelCallback: () -> Unit = {}
    ): DefaultAlertDialog? =
        showPxxDialog(activity, content, "", false, sureContent, cancelContent, sureCallback, cancelCallback)

    /**
     * 确定/取消 dialog asking the given question; only 确定 runs the callback.
     */
    fun showPxxDefaultDialog(activity: Activity, content: String, sureCallback: () -> Unit): DefaultAlertDialog? =
        showPxxDialog(activity, content, "", false, "确定", "取消", sureCallback, {})
}
