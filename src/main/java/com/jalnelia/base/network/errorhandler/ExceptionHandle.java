/*
 * Turns a request throwable into a Chinese message for the user by checking its class from
 * specific to general; the first matching branch wins.
 */
package com.jalnelia.base.network.errorhandler;

import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.jalnelia.base.network.exception.ErrorMessageException;

import org.json.JSONException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

/**
 * 把请求过程中的异常转成给用户看的提示语（观察者以 code -1 回调 onError）。
 */
public class ExceptionHandle {

    public static String handleException(Throwable e) {
        if (e instanceof ErrorMessageException) {
            // 服务端返回的业务错误，原样展示服务端的 message
            String message = e.getMessage();
            // A null or empty server message falls back to a generic failure text.
            return TextUtils.isEmpty(message) ? "请求失败" : message;
        } else if (e instanceof HttpException) {
            // Includes the HTTP status, e.g. a 404 response gives 网络错误(404).
            return "网络错误(" + ((HttpException) e).code() + ")";
        } else if (e instanceof JsonParseException || e instanceof MalformedJsonException
                || e instanceof JSONException || e instanceof ParseException) {
            // MalformedJsonException is itself an IOException, so this branch must stay above the
            // IOException one to be reported as a parse error.
            return "数据解析错误";
        } else if (e instanceof SocketTimeoutException) {
            // Timeout, connect, unknown-host and SSL exceptions are all IOExceptions, so they are
            // tested before the generic IOException branch.
            return "网络连接超时，请稍后重试";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接失败，请检查网络";
        } else if (e instanceof SSLException) {
            return "证书验证失败";
        } else if (e instanceof IOException) {
            return "网络异常，请稍后重试";
        }
        // Anything unmatched ends here, including a null throwable, since instanceof is false for
        // null.
        return "未知错误";
    }
}
