/*
 * Contract for share implementations, in which ShareOption supplies the Context and the WeChat app
 * id they need.
 */
package com.jalnelia.share;

import android.content.Context;

public interface IShare {
    //微信好友
    int SHARE_TYPE_WECHAT = 1;
    //朋友圈
    int SHARE_TYPE_WECHAT_FRIEND = 2;

    public interface ShareOption {
        Context getContext();

        //微信appId
        String getAppId();
    }


    void share();
}
