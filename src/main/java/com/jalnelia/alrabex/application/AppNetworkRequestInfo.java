package com.jalnelia.alrabex.application;

import android.text.TextUtils;

import com.jalnelia.base.BaseApplication;
import com.jalnelia.base.network.INetworkRequestInfo;
import com.jalnelia.custom.api.ApiConst;
import com.jalnelia.alrabex.utils.ApplicationPreferenceUtil;

import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * The app's request info for NetworkBase.setNetworkRequestInfo: every request carries the client
 * headers from ApiConst and the signed-in user's token ("" when signed out).
 * Header names: token, client, origin, channel, appVersion, apiVersion, smallVersion.
 */
public class AppNetworkRequestInfo implements INetworkRequestInfo {

    @Override
    public boolean isDebug() {
        return BaseApplication.sIsDebug;
    }

    @Override
    public Request dealRequest(Interceptor.Chain chain) {
        String token = BaseApplication.appToken;
        if (TextUtils.isEmpty(token)) {
            token = ApplicationPreferenceUtil.getUserToken();
        }
        Request.Builder builder = chain.request().newBuilder();
        header(builder, "token", token);
        header(builder, "client", ApiConst.CLIENT);
        header(builder, "origin", ApiConst.ORIGIN);
        header(builder, "channel", ApiConst.APP_CHANNEL);
        header(builder, "appVersion", ApiConst.APP_VERSION);
        header(builder, "apiVersion", ApiConst.API_VERSION);
        header(builder, "smallVersion", ApiConst.API_SMALL_VERSION);
        return builder.build();
    }

    /**
     * OkHttp refuses null header values, so unset ones are sent empty.
     */
    private static void header(Request.Builder builder, String name, String value) {
        builder.header(name, value == null ? "" : value);
    }
}
