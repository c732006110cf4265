/* Stand-in for the number-auth gateway SDK's PhoneNumberAuthHelper (com.mobile.auth.gatewayauth), which
 * no registry here serves and which needs the operator's mobile network. One-click sign-in is never
 * available here: getLoginToken always answers onTokenFailed (on the main looper) with
 * {"code":"unavailable","msg":"一键登录不可用"}, so the app's SMS login is used. */
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PhoneNumberAuthHelper {
    public static final String RESULT_UNAVAILABLE = "{\"code\":\"unavailable\",\"msg\":\"一键登录不可用\"}";
    private TokenResultListener listener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    /** Replaces the listener; null drops it, so an answer still pending reaches no one. */
    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void getLoginToken(Context context, int timeoutMillis) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onTokenFailed(RESULT_UNAVAILABLE);
        });
    }
}
