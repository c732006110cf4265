package com.alrabex.customer

/**
 * 商品信息: the course card sent into a customer service chat.
 */
class GoodsInfo {
    var title: String = ""
    var imgUrl: String = ""
    var fromUrl: String = ""
    var describle: String = ""
    var lable: String? = null

    /**
     * 是否自动发送商品信息进会话
     */
    var isAutoSend: Boolean = false
}
