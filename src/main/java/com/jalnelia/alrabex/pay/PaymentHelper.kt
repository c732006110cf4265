/*
 * Starts WeChat payments, either by sending an app-pay request or by opening a mini program page
 * that pays for an order. Both entry points build a new IWXAPI for the activity and stop with a
 * toast when WeChat is not installed. They then store the caller's listener here and on the
 * matching entry activity before sending the request, so results arrive through those activities
 * and not as return values. Any exception is shown as a short toast and not rethrown.
 */
package com.jalnelia.alrabex.pay

import android.app.Activity
import android.widget.Toast
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.jalnelia.base.utils.ToastHelper
import com.jalnelia.custom.api.ApiConst
import com.jalnelia.custom.bean.WechatPayInfo
import com.jalnelia.alrabex.wxapi.WXEntryActivity
import com.jalnelia.alrabex.wxapi.WXPayEntryActivity

object PaymentHelper {

    /**
     * Replaced on each payment call, and never read before one of those calls assigns it.
     */
    private lateinit var api: IWXAPI

    var weChatPayListener: WXPayEntryActivity.WeChatPayListener? = null

    /**
     * 调用微信支付
     */
    fun paymentWithWeChat(activity: Activity?, wecatPayInfo: WechatPayInfo, weChatPayListener: WXPayEntryActivity.WeChatPayListener?) {
        try {
            api = WXAPIFactory.createWXAPI(activity, ApiConst.WX_APP_ID)
            if (!api.isWXAppInstalled) {
                ToastHelper.showLongToast( "手机未安装微信，请到应用商店下载")
                return
            }
            // Registered only after the install check, so a failed check leaves the previous
            // listener in place.
            this.weChatPayListener = weChatPayListener
            WXPayEntryActivity.SetWeChatPayListener(weChatPayListener)
            var req: PayReq = PayReq()
            req.appId = ApiConst.WX_APP_ID
            // The request is filled from the WechatPayInfo type that PayViewModel.getPrePayInfo
            // posts, with partnerId taken from subMchId.
            req.partnerId = wecatPayInfo.subMchId
            req.prepayId = wecatPayInfo.prepayId
            req.nonceStr = wecatPayInfo.nonceStr
            req.timeStamp = wecatPayInfo.timestamp
            // Fixed package value that WeChat's app-pay request expects next to the server's
            // signature.
            req.packageValue = "Sign=WXPay"
            req.sign = wecatPayInfo.sign
            api.sendReq(req)
        }catch (e: Exception){
            Toast.makeText(activity, "异常：${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 调用小程序支付
     */
    fun paymentWithApplets(activity: Activity?, bigOrderId: String, weChatPayListener: WXPayEntryActivity.WeChatPayListener?) {
        try {
            api = WXAPIFactory.createWXAPI(activity, ApiConst.WX_APP_ID)
            if (!api.isWXAppInstalled) {
                ToastHelper.showLongToast( "手机未安装微信，请到应用商店下载")
                return
            }
            this.weChatPayListener = weChatPayListener
            WXEntryActivity.SetWeChatPayListener(weChatPayListener)
            var req: WXLaunchMiniProgram.Req = WXLaunchMiniProgram.Req()
            req.userName = "YOUR_MINI_PROGRAM_ID"
            // For bigOrderId B7 the path is /pages/pay-app/index?bigOrderId=B7&payFrom=android.
            var path = "/pages/pay-app/index?bigOrderId=" + bigOrderId + "&payFrom=android"
            req.path = path
            // 按构建环境选择小程序版本：2 体验版，0 正式版，1 开发版
            if ("online" == ApiConst.API_FLAVOR_UAT){
                req.miniprogramType = 2
            } else if ("online" == ApiConst.API_FLAVOR_ONLINE){
                req.miniprogramType = 0
            } else {
                req.miniprogramType = 1
            }
            api.sendReq(req)
        }catch (e: Exception){
            Toast.makeText(activity, "异常：${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 清除支付回调监听
     */
    fun clear() {
        weChatPayListener = null
        WXEntryActivity.clear()
    }
}
