/*
 * Hides the soft keyboard when the user touches outside the focused EditText. hide receives an
 * activity's MotionEvents and acts only on ACTION_DOWN. It compares the raw touch point with the
 * focused field's on-screen rectangle, then calls HideSoftInput with that field's window token.
 */
package com.jalnelia.base.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘收起
 */
public class HideKeyBroadUtils {

    /**
     * 按下的位置不在当前获得焦点的输入框内时收起软键盘，事件照常分发。
     */
    public static void hide(Activity activity, MotionEvent ev) {
        // Only the first touch of a gesture is checked, so moves and lifts never trigger hiding.
        if (activity == null || ev == null || ev.getAction() != MotionEvent.ACTION_DOWN) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus instanceof EditText) {
            Rect rect = new Rect();
            focus.getGlobalVisibleRect(rect);
            // getRawX and getRawY are screen coordinates, matching the global visible rect; the
            // int cast truncates fractional positions.
            if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                HideSoftInput(activity, focus.getWindowToken());
            }
        }
    }

    /**
     * Does nothing for a null context or token, so a view that is not attached to a window is
     * ignored.
     */
    public static void HideSoftInput(Context context, IBinder token) {
        if (context == null || token == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
