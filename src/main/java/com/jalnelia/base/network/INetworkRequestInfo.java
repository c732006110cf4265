/*
 * Callbacks that tell the network layer whether it runs in debug mode and how to build each
 * request from an interceptor chain.
 */
package com.jalnelia.base.network;

import okhttp3.Interceptor;
import okhttp3.Request;

public interface INetworkRequestInfo {

    boolean isDebug();

    Request dealRequest(Interceptor.Chain chain);

}
