/*
 * Builds a Retrofit instance for a base URL, with Gson conversion and RxJava2 call adapters, over
 * an OkHttp client configured from static state. setNetworkRequestInfo must be called before any
 * subclass is constructed: it stores the request info and interceptors that each new client picks
 * up, and the logging step reads networkrequestInfo.isDebug() during construction.
 */
package com.jalnelia.base.network;

import com.jalnelia.base.network.interceptor.RequestHeaderInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkBase {

    public static INetworkRequestInfo networkrequestInfo;
    public static RequestHeaderInterceptor requestHeaderInterceptor;
    public static Interceptor responseInterceptor;

    protected Retrofit retrofit;

    protected NetworkBase(String baseUrl) {
        retrofit = new Retrofit.Builder()
                .client(getOkHttpClient())//添加OkHttpClient
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * These statics are shared by every NetworkBase built afterwards; clients that already exist
     * keep the interceptors they were given.
     */
    public static void setNetworkRequestInfo(INetworkRequestInfo info, Interceptor res) {
        networkrequestInfo = info;
        requestHeaderInterceptor = new RequestHeaderInterceptor(info);
        responseInterceptor = res;
    }

    private OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS);
        // Interceptors are added in the order header, response, then logging, so logging sees the
        // request as the earlier interceptors pass it on.
        if (requestHeaderInterceptor != null) {
            builder.addInterceptor(requestHeaderInterceptor);
        }
        if (responseInterceptor != null) {
            builder.addInterceptor(responseInterceptor);
        }
        setLoggingLevel(builder);
        OkHttpClient client = builder.build();
        // Raises OkHttp's per-host concurrency limit from its default of 5 to 20.
        client.dispatcher().setMaxRequestsPerHost(20);
        return client;
    }

    private void setLoggingLevel(OkHttpClient.Builder builder) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY logs full headers and bodies in debug mode; NONE logs nothing otherwise.
        logging.setLevel(networkrequestInfo.isDebug() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(logging);
    }

}
