package com.jalnelia.custom.constant;

import com.jalnelia.custom.api.ApiConst;

/**
 * 公共常量: intent keys, login behaviour codes and the web pages (agreements, coupon transfer,
 * invite) the app opens in WebActivity.
 * The page urls are built from ApiConst's web domains when this class is first used, so the
 * application must have copied BuildConfig into ApiConst before that.
 */
public class Constant {

    /**
     * Intent extra (int) telling LoginActivity / LoginInfoActivity what to do after login.
     * Missing extra reads as 0: the normal tourist flow.
     */
    public static final String KEY_TYPE_BEHAVIOR_LOGIN = "key_type_behavior_login";
    /**
     * 登录成功后重新打开发起登录的网页
     */
    public static final int TYPE_LOGIN_WEB = 1;
    /**
     * 登录成功后通知网页进程刷新登录状态
     */
    public static final int TYPE_RELOAD_WEB = 2;

    private static String web(String path) {
        return (ApiConst.API_WEB_SERVER_URL == null ? "" : ApiConst.API_WEB_SERVER_URL) + path;
    }

    private static String active(String path) {
        return (ApiConst.API_WEB_SERVER_ACTIVE_URL == null ? "" : ApiConst.API_WEB_SERVER_ACTIVE_URL) + path;
    }

    /**
     * 用户协议
     */
    public static final String USER_AGREEMENT = web("agreement/user.html");
    /**
     * 隐私政策
     */
    public static final String SECRET_AGREEMENT = web("agreement/privacy.html");
    /**
     * 儿童隐私保护
     */
    public static final String CHILDREN_AGREEMENT = web("agreement/children.html");
    /**
     * 优惠券使用说明
     */
    public static final String COUPON_AGREEMENT = web("agreement/coupon.html");
    /**
     * 购买协议
     */
    public static final String BUY_AGREEMENT = web("agreement/buy.html");
    /**
     * 中小学生校外培训服务合同
     */
    public static final String STUDENT_TRAIN_AGREEMENT = web("agreement/student_train.html");
    /**
     * 优惠券转赠页, the caller appends "?couponId=..."
     */
    public static final String URL_COUPON_TURN = web("coupon/transfer");
    /**
     * 邀请好友
     */
    public static final String URL_INVITE = active("invite");
}
