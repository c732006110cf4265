/*
 * Picks a share implementation from a platform constant in its constructor and forwards share to
 * it. PlatForm is kept only in source, so it guides checks on int arguments but does not stop
 * other ints at runtime.
 */
package com.jalnelia.share;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class ShareAction {

    private IShare iShare;

    /**
     * 目前只支持微信and朋友圈
     */
    public ShareAction(@ShareAction.PlatForm int sharePlatform, IShare.ShareOption shareOption) {

        // Every case builds WechatShareImp. Only SHARE_PLATFORM_WX_FRIEND passes true, and any
        // unknown value falls back to the same setup as SHARE_PLATFORM_WX.
        switch (sharePlatform) {
            case PlatForm.SHARE_PLATFORM_WX:
                iShare = new WechatShareImp(shareOption, false);
                break;
            case PlatForm.SHARE_PLATFORM_WX_FRIEND:
                iShare = new WechatShareImp(shareOption, true);
                break;
            default:
                iShare = new WechatShareImp(shareOption, false);
        }
    }

    /**
     * 分享操作
     */
    public void share() {
        iShare.share();
    }

    /**
     * 分享平台
     */
    @Target({ElementType.PARAMETER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlatForm {
        //目前只支持微信and朋友圈
        int SHARE_PLATFORM_WX = 0x12;
        int SHARE_PLATFORM_WX_FRIEND = 0x13;
    }
}
