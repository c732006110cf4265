/*
 * Turns request parameters into OkHttp request bodies typed as JSON. A Map is serialized through
 * GsonUtils, while a string is sent as it is.
 */
package com.jalnelia.base.utils;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 把请求参数转成 JSON 请求体（application/json; charset=utf-8）。
 */
public class UpLoadConvertHelper {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * 参数表转成 JSON 对象；null 视为空对象 "{}"。
     */
    public static RequestBody convertToRequestBody(Map<?, ?> params) {
        // A null map becomes "{}" rather than Gson's "null", so the body is always a JSON object.
        String json = params == null ? "{}" : GsonUtils.toJson(params);
        return RequestBody.create(JSON, json);
    }

    /**
     * 已是 JSON 的字符串原样作为请求体，null 当作空串。
     */
    public static RequestBody convertToRequestBody(String json) {
        // Null input yields an empty body, not the text "null".
        return RequestBody.create(JSON, json == null ? "" : json);
    }
}
