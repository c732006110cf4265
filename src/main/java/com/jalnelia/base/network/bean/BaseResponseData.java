/*
 * Read-only response envelope with getters for code, message and data; toString prints all three,
 * with data shown through its own toString.
 */
package com.jalnelia.base.network.bean;

/**
 * 接口返回的统一外壳：{"code":200,"message":"…","data":…}。code 为 200 表示成功。
 */
public class BaseResponseData<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BaseResponseData{code=" + code + ", message='" + message + "', data=" + data + "}";
    }
}
