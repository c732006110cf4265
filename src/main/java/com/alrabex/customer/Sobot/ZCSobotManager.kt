/*
 * Turns a flat string map of user details, plus an optional GoodsInfo, into the Sobot SDK's
 * Information object, then opens the chat or service-centre screen with it. Every launch builds
 * its object through getInformation. The goods variants go through getInformationWithGoods, which
 * adds a ConsultingContent to that result. Context defaults to CServiceManager.appContext, so
 * leaving it out needs CServiceManager.init to have run first. Because context comes first,
 * leaving it out also needs mapInfo to be passed as a named argument.
 */
package com.alrabex.customer.Sobot

import android.content.Context

import com.alrabex.customer.CServiceConstant.KEY_APP_KEY
import com.alrabex.customer.CServiceConstant.KEY_EMAIL
import com.alrabex.customer.CServiceConstant.KEY_HEAD_PHOTO_URL
import com.alrabex.customer.CServiceConstant.KEY_NICKNAME
import com.alrabex.customer.CServiceConstant.KEY_PHONE
import com.alrabex.customer.CServiceConstant.KEY_QQ
import com.alrabex.customer.CServiceConstant.KEY_REMARK
import com.alrabex.customer.CServiceConstant.KEY_USERNAME
import com.alrabex.customer.CServiceConstant.KEY_USER_ID
import com.alrabex.customer.CServiceConstant.KEY_VISIT_TITLE
import com.alrabex.customer.CServiceConstant.KEY_VISIT_URL
import com.alrabex.customer.CServiceManager
import com.alrabex.customer.GoodsInfo
import com.sobot.chat.ZCSobotApi
import com.sobot.chat.api.model.ConsultingContent
import com.sobot.chat.api.model.Information

object ZCSobotManager {

    /**
     * 打开聊天页面
     * @param context
     * @param mapInfo 用户信息
     */
    fun openZCChat(context: Context = CServiceManager.appContext,mapInfo:MutableMap<String, String>) {
        // A new Information is built on every call from the map as it stands at that moment.
        ZCSobotApi.openZCChat(context, getInformation(mapInfo))
    }

    /**
     * 打开聊天页面，传入商品信息。
     * @param context
     * @param mapInfo 用户信息
     * @param goodsInfo 商品信息
     */
    fun openZCChat(context: Context = CServiceManager.appContext,mapInfo:MutableMap<String, String>, goodsInfo: GoodsInfo) {
        ZCSobotApi.openZCChat(context, getInformationWithGoods(mapInfo, goodsInfo))
    }

    /**
     * 打开客服中心页面（服务通知 & 在线联系 & 留言）
     * @param context
     * @param mapInfo 用户信息
     */
    fun openZCServiceCenter(context: Context = CServiceManager.appContext,mapInfo:MutableMap<String, String>) {
        ZCSobotApi.openZCServiceCenter(context, getInformation(mapInfo))
    }

    /**
     * 打开客服中心页面（服务通知 & 在线联系 & 留言），传入商品信息。
     * @param context
     * @param mapInfo 用户信息
     * @param goodsInfo 商品信息
     */
    fun openZCServiceCenter(context: Context = CServiceManager.appContext,mapInfo:MutableMap<String, String>, goodsInfo: GoodsInfo) {
        ZCSobotApi.openZCServiceCenter(context, getInformationWithGoods(mapInfo, goodsInfo))
    }

    /**
     * getInformation
     * @param mapInfo 基本信息
     * @return Information 智齿用户信息
     */
    fun getInformation(mapInfo:MutableMap<String, String>): Information {
        // 创建Information实例，配置界面等属性和功能
        val info = Information()
        // 企业id
        info.app_key = mapInfo[KEY_APP_KEY]
        // 用户在当前企业内的唯一标识
        info.partnerid = mapInfo[KEY_USER_ID] ?: ""
        // 用于界面显示，如果不填，默认传值partnerid。
        info.user_nick = mapInfo[KEY_NICKNAME] ?: ""
        // 用户名（真实姓名）
        info.user_name = mapInfo[KEY_USERNAME] ?: ""
        // 用户电话
        info.user_tels = ""
        // Any absent key gives an empty string rather than null, here and in the other fields. The
        // exception is app_key, which stays null when its key is missing. This line overwrites the
        // value set just above.
        info.user_tels = mapInfo[KEY_PHONE] ?: ""
        // 用户邮箱
        info.user_emails = mapInfo[KEY_EMAIL] ?: ""
        //用户头像
        info.face = mapInfo[KEY_HEAD_PHOTO_URL] ?: ""
        //用户QQ
        info.qq = mapInfo[KEY_QQ] ?: ""
        //备注字段
        info.remark = ""
        // Callers must store the remark under CServiceConstant.KEY_REMARK, because that constant's
        // value is the key looked up here.
        info.remark = mapInfo[KEY_REMARK] ?: ""
        //当前访问标题
        info.visit_title = mapInfo[KEY_VISIT_TITLE] ?: ""
        //当前访问url
        info.visit_url = mapInfo[KEY_VISIT_URL] ?: ""
        // The map is only read, never changed, even though it is typed as MutableMap.
        return info
    }

    /**
     * getInformationWithGoods
     * @param mapInfo 基本信息
     * @param goodsInfo 商品信息
     * @return Information 智齿用户信息
     */
    fun getInformationWithGoods(mapInfo:MutableMap<String, String>, goodsInfo: GoodsInfo): Information {
        // Starts from the fields getInformation fills, so goods launches carry the same user
        // details as plain ones.
        val information = getInformation(mapInfo)
        val consultingContent = ConsultingContent()
        consultingContent.sobotGoodsTitle = goodsInfo.title
        consultingContent.sobotGoodsImgUrl = goodsInfo.imgUrl
        consultingContent.sobotGoodsFromUrl = goodsInfo.fromUrl
        consultingContent.sobotGoodsDescribe = goodsInfo.describle
        consultingContent.sobotGoodsLable = goodsInfo.lable
        consultingContent.isAutoSend = goodsInfo.isAutoSend
        //设置商品信息
        information.consultingContent = consultingContent
        // Returns the instance getInformation built, now with the goods attached as its
        // consultingContent.
        return information
    }
}
