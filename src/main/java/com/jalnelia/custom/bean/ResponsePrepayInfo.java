package com.jalnelia.custom.bean;

/**
 * Prepay reply as typed by getPrepayInfo, which nothing calls; prepayOrder reads WechatPayInfo.
 */
public class ResponsePrepayInfo {
}
