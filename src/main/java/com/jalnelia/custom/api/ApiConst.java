/*
 * Holds app-wide API settings as static fields. The build flags and WX_APP_ID are constants, while
 * the server URLs, versions and request values are mutable statics, several starting as null.
 */
package com.jalnelia.custom.api;

/**
 * api常量
 */

public class ApiConst {

    public static final boolean isRelease = false;
    public static final boolean isTester = false;
    /**
     * The flavor names are plain strings; nothing here chooses between them or sets API_SERVER_URL
     * from them.
     */
    public static String API_FLAVOR_DEV = "dev";
    public static String API_FLAVOR_UAT = "uat";
    public static String API_FLAVOR_ONLINE = "online";
    public static String API_FLAVOR_ENVTEST = "envtest";

    public static String API_SERVER_URL_ONLINE = "https://api.example/";

    public static String API_SERVER_URL; // API域名
    public static String APP_VERSION; // 版本
    public static String APP_CHANNEL = "official"; // 渠道
    public static String CLIENT = "2"; // 手机
    public static String ORIGIN = "2"; // 来源
    public static String API_SMALL_VERSION = "1"; // 小版本
    public static String API_VERSION; // 接口版本
    public static String API_WEB_SERVER_URL; // 页面域名地址
    public static String API_WEB_SERVER_ACTIVE_URL; // 活动页面域名地址
    public static String API_WEB_TIKU_URL; // 原题页面域名地址
    public static final String WX_APP_ID = "YOUR_WX_APP_ID"; // 微信开放平台 AppID（支付、分享、小程序共用）


}
