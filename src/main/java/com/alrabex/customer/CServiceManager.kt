/*
 * Entry point for opening the Sobot customer-service screens. init stores the context and starts
 * the SDK. Each open call passes the caller's key map, built with CServiceConstant keys, to
 * ZCSobotManager together with that stored context. init must run before any open call, because
 * appContext is lateinit and reading it earlier throws.
 */
package com.alrabex.customer

import android.annotation.SuppressLint
import android.content.Context

import com.alrabex.customer.Sobot.ZCSobotManager
import com.sobot.chat.ZCSobotApi

object CServiceManager {

    /**
     * Set by init and passed to every launch below; the object keeps it for as long as the process
     * lives.
     */
    @SuppressLint("StaticFieldLeak")
    lateinit var appContext: Context

    /**
     * 智齿初始化
     * @param context 上下文
     * @param appKey 企业id
     * @param userid 用户id
     */
    fun init(context: Context,appKey: String, userid: String) {
        this.appContext = context
        ZCSobotApi.initSobotSDK(context,appKey,userid)
    }

    /**
     * 释放初始化
     */
    fun release(){
    }

    /**
     * 打开客服
     */
    fun openCustomerService(mapInfo:MutableMap<String, String>) {
        ZCSobotManager.openZCChat(appContext,mapInfo)
    }

    /**
     * 打开客服和商品
     */
    fun openCustomerService(mapInfo:MutableMap<String, String>, goodsInfo: GoodsInfo) {
        ZCSobotManager.openZCChat(appContext,mapInfo,goodsInfo)
    }

    /**
     * 打开客服中心
     */
    fun openCustomerServiceCenter(mapInfo:MutableMap<String, String>) {
        ZCSobotManager.openZCServiceCenter(appContext,mapInfo)
    }
}
