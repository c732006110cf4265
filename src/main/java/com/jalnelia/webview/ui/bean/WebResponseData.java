package com.jalnelia.webview.ui.bean;

import com.google.gson.Gson;

/**
 * Answer handed to the page's JavaScript: {"code":..,"msg":..,"data":..}. toString() is the JSON.
 * Codes in use: 200 ok, -1 failed, 401 not logged in, 402 logged out.
 */
public class WebResponseData<T> {
    private final int code;
    private final String msg;
    private final T data;

    public WebResponseData(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
