/*
 * Merges route parameters, parsed from JSON or given as a map, into a target map, and creates a
 * HashMap when the target is null.
 */
package com.jalnelia.base.utils;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class RouterParamsUtils {
    public static Map mergeParams(String json, Map temp) {
        if (!TextUtils.isEmpty(json)) {
            Type type = new TypeToken<Map<String, Object>>() {
            }.getType();
            Map jsonMap = GsonUtils.fromLocalJson(json, type);
            if (temp == null) {
                temp = new HashMap();
            }
            // putAll lets incoming entries overwrite existing keys. With empty input and a null
            // temp, null is returned.
            temp.putAll(jsonMap);
        }
        return temp;
    }

    public static Map mergeParams(Map jsonMap, Map temp) {
        if (jsonMap != null) {
            if (temp == null) {
                temp = new HashMap();
            }
            temp.putAll(jsonMap);
        }
        return temp;
    }
}
