/*
 * OkHttp interceptor that hands each call's chain to INetworkRequestInfo.dealRequest and sends on
 * the request it returns.
 */
package com.jalnelia.base.network.interceptor;

import com.jalnelia.base.network.INetworkRequestInfo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求头拦截器：由 INetworkRequestInfo.dealRequest 给每个请求加上公共请求头，再继续请求。
 */
public class RequestHeaderInterceptor implements Interceptor {

    private final INetworkRequestInfo requestInfo;

    public RequestHeaderInterceptor(INetworkRequestInfo requestInfo) {
        this.requestInfo = requestInfo;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // 没有配置或没有返回新请求时，按原请求继续
        Request request = requestInfo == null ? null : requestInfo.dealRequest(chain);
        // proceed is called once per call, with either the rebuilt or the original request, and
        // its response is returned unchanged.
        return chain.proceed(request == null ? chain.request() : request);
    }
}
