/*
 * Keeps process-wide state in static fields: the running instance, which onCreate sets, and the
 * user id, token, location, Wi-Fi grant and debug flag. getTypeFace loads fonts from the assets of
 * that instance and caches them by name, so it works only after onCreate has run.
 */
package com.jalnelia.base;

import android.graphics.Typeface;

import androidx.multidex.MultiDexApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：base Application
 */
public class BaseApplication extends MultiDexApplication {

    public static BaseApplication application;
    public static Map<String, Typeface> typefaceMap;
    public static String userId = "";
    public static String appToken = "";
    public static boolean isGrantNoWifi = false;
    public static String sLatitude = "";
    public static String sLongitude = "";

    /**
     * 是否是debug模式
     */
    public static boolean sIsDebug = false;

    /**
     * 当前进程名
     */
    public static String processName;

    public static Typeface getTypeFace(String fontName) {
        if (null == typefaceMap) {
            typefaceMap = new HashMap<>();
        }
        Typeface typeface = typefaceMap.get(fontName);
        // A failed load returns null and is not cached, so the next call with that name tries to
        // load it again.
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(application.getAssets(), fontName);
                typefaceMap.put(fontName, typeface);
            } catch (Exception e) {
                typeface = null;
            }
        }
        return typeface;
    }

    public static String packageName;
    /**
     * The defaults here are false and exit does nothing; subclasses may override these.
     */
    public boolean isLastPage() {
        return false;
    }

    public void exit() {
    }

    /**
    * 是否传有具体页面
    */
    public boolean isHavePage(){
        return false;
    }

    public static void setIsDebug(boolean isDebug) {
        sIsDebug = isDebug;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }

    public static BaseApplication getAppContext() {
        return application;
    }
}
