/*
 * Shows toasts using either the plain system layout or one of three inflated layouts, and centres
 * every inflated one. Every show path cancels the toast held in the static toast field and stores
 * the new one before showing it, so only the latest message stays on screen. Overloads without a
 * Context use BaseApplication.getAppContext().
 */
package com.jalnelia.base.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnelia.base.BaseApplication;
import com.jalnelia.base.R;

public class ToastHelper {

    /**
     * The last toast shown by any method. Each call replaces it so the next call can cancel it.
     */
    private static Toast toast;

    public static void showToast(Context context, String message, int duration) {
        // The application context is used so the toast holds no Activity. Like any Toast, these
        // methods need a thread with a Looper, normally the main thread.
        Context applicationContext = context.getApplicationContext();
        Toast toast = Toast.makeText(applicationContext, "", duration);
        toast.setText(message);
        // The first call has nothing to cancel, so it only stores the new toast.
        if (ToastHelper.toast == null) {
            ToastHelper.toast = toast;
        } else {
            ToastHelper.toast.cancel();
            ToastHelper.toast = toast;
        }
        ToastHelper.toast.show();
    }

    public static void showToastCenter(Context context, String message, int duration) {
        Context applicationContext = context.getApplicationContext();
        Toast toast = Toast.makeText(applicationContext, "", duration);
        toast.setText(message);
        toast.setGravity(Gravity.CENTER, 0, 0);
        if (ToastHelper.toast == null) {
            ToastHelper.toast = toast;
        } else {
            ToastHelper.toast.cancel();
            ToastHelper.toast = toast;
        }
        ToastHelper.toast.show();
    }

    public static void showShortToastCenter(String message) {
        // Goes through showTisToastCenter, so it shows the toast_tips layout rather than the
        // system layout used by showToastCenter.
        showTisToastCenter(BaseApplication.getAppContext(), message, Toast.LENGTH_SHORT);
    }

    /**
     * 自定义Toast
     *
     * @param context
     * @param message
     * @param duration
     * @param isFail
     */
    public static void showCustomToastCenter(Context context, String message, int duration, boolean isFail) {
        Context applicationContext = context.getApplicationContext();
        Toast toast = new Toast(applicationContext);
        View view = View.inflate(applicationContext, R.layout.custom_toast, null);
        ImageView ivicon = (ImageView) view.findViewById(R.id.iv_icon);
        TextView tvtips = (TextView) view.findViewById(R.id.tv_tips);
        // isFail picks either the fail image or the success image as the icon's background.
        if (isFail) {
            ivicon.setBackgroundResource(R.mipmap.image_toast_fail);
        } else {
            ivicon.setBackgroundResource(R.mipmap.image_toast_success);
        }
        tvtips.setText(message);
        toast.setView(view);
        toast.setDuration(duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        if (ToastHelper.toast == null) {
            ToastHelper.toast = toast;
        } else {
            ToastHelper.toast.cancel();
            ToastHelper.toast = toast;
        }
        ToastHelper.toast.show();
    }

    public static void showTisToastCenter(String message) {
        showTisToastCenter(BaseApplication.getAppContext(), message, Toast.LENGTH_SHORT);
    }

    public static void showTisToastCenter(Context context, String message, int duration) {
        Context applicationContext = context.getApplicationContext();
        Toast toast = new Toast(applicationContext);
        View view = View.inflate(applicationContext, R.layout.toast_tips, null);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_message);
        tvMessage.setText(message);
        toast.setView(view);
        toast.setDuration(duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        if (ToastHelper.toast == null) {
            ToastHelper.toast = toast;
        } else {
            ToastHelper.toast.cancel();
            ToastHelper.toast = toast;
        }
        ToastHelper.toast.show();
    }

    public static void showIconToastCenter(String message) {
        showIconToastCenter(BaseApplication.getAppContext(), message, Toast.LENGTH_SHORT);
    }

    /**
     * 带图标的Toast
     *
     * @param context
     * @param message
     * @param duration
     */
    public static void showIconToastCenter(Context context, String message, int duration) {
        // Works like showTisToastCenter but inflates toast_icon_tips. Only tv_message is set, so
        // any icon comes from the layout itself.
        Context applicationContext = context.getApplicationContext();
        Toast toast = new Toast(applicationContext);
        View view = View.inflate(applicationContext, R.layout.toast_icon_tips, null);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_message);
        tvMessage.setText(message);
        toast.setView(view);
        toast.setDuration(duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        if (ToastHelper.toast == null) {
            ToastHelper.toast = toast;
        } else {
            ToastHelper.toast.cancel();
            ToastHelper.toast = toast;
        }
        ToastHelper.toast.show();
    }

    public static void showToast(Context context, int resId, int duration) {
        // Resolves the string resource, then follows the same path as the String overload.
        String message = context.getResources().getString(resId);
        showToast(context, message, duration);
    }

    public static void showLongToast(String message) {
        showToast(BaseApplication.getAppContext(), message, Toast.LENGTH_LONG);
    }

    public static void showShortToast(String message) {
        // Null or empty messages are ignored here; showLongToast has no such check.
        if (!TextUtils.isEmpty(message)) {
            showToast(BaseApplication.getAppContext(), message, Toast.LENGTH_SHORT);
        }
    }

    public static void showShortCustomToast(String message, boolean isFail) {
        showCustomToastCenter(BaseApplication.getAppContext(), message, Toast.LENGTH_SHORT, isFail);
    }

}
