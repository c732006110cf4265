/*
 * Payment contract: start an SDK payment and check that the client is installed; the constants are
 * result codes.
 */
package com.jalnelia.pay;

/**
 * 支付接口
 */
public interface IPay {
    int PAY_RESPONSE_SUCCESS = 200;
    int PAY_RESPONSE_FAIL = -1;
    int PAY_RESPONSE_CANCEL = -2;
    int PAY_RESPONSE_UNDEFINED = 999;

    /**
     * 唤起SDK支付
     */
    void pay(String payInfo, String payType);

    /**
     * 判断手机是否安装支付客户端
     */
    boolean isAppInstall();
}
