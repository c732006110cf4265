/*
 * Wraps one shared Gson instance. Both fromLocalJson overloads return null for null or empty input
 * and for any JsonParseException, and toJson serializes with the same instance.
 */
package com.jalnelia.base.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Gson 的统一入口。解析本地保存或传入的 JSON，空串或解析失败时返回 null。
 */
public class GsonUtils {

    /**
     * Gson instances are thread-safe, so one static instance serves every caller.
     */
    private static final Gson GSON = new Gson();

    public static <T> T fromLocalJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * The Type overload handles generic targets, such as a list of a bean, that a Class object
     * cannot describe.
     */
    public static <T> T fromLocalJson(String json, Type type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
