/*
 * Static shortcuts that reach layout inflation, strings, drawables, colors and integers through
 * the application context from BaseApplication, so callers need no Activity. setLengthFilter caps
 * how much text an EditText accepts.
 */
package com.jalnelia.alrabex.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.jalnelia.base.BaseApplication;

public class UIUtils {
    /**
     * 获得上下文
     */
    public static Context getContext() {
        return BaseApplication.getAppContext();
    }

    public static View inflate(int layoutId) {
        // With a null parent, the layout's own root is returned, and that root's layout_
        // attributes are not applied until it is added to a parent.
        return LayoutInflater.from(getContext()).inflate(layoutId, null);
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static String getString(int id) {
        return getResources().getString(id);
    }

    public static Drawable getDrawable(int id) {
        // getDrawable here and getColor below use the Resources overloads that take no theme, so
        // no Activity theme is applied to the values.
        return getResources().getDrawable(id);
    }

    public static int getColor(int id) {
        return getResources().getColor(id);
    }

    public static Integer getIntegers(int id) {
        return getResources().getInteger(id);
    }


    /**
     * 限制EditText默认输入长度
     */

    public static void setLengthFilter(EditText editText,int maxLength){
        // The new array replaces every filter already on the EditText, not only an earlier length
        // filter.
        InputFilter[] filters = new InputFilter[]{
                new InputFilter.LengthFilter(maxLength)
        };
        editText.setFilters(filters);
    }
}
