/*
 * Receives WeChat SDK callbacks. Each intent goes to IWXAPI.handleIntent, which calls onReq or
 * onResp on this activity, and every path ends by finishing the page. Only a mini program launch
 * response is turned into a pay result and sent to the listener set through SetWeChatPayListener.
 */
package com.jalnelia.alrabex.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * @Description: 微信回调页（小程序支付返回、分享等）。
 * 小程序支付页返回 App 时带回 extMsg：含 "success" 为支付成功，含 "cancel" 为取消，其余为失败；
 * 打开小程序失败（errCode -2 用户取消，其余失败）同样回调。
 */
public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    /**
     * Static, like WXPayEntryActivity's: one listener at a time, kept until replaced or cleared.
     */
    private static WXPayEntryActivity.WeChatPayListener mWeChatPayListener;

    /**
     * Created in onCreate and reused by onNewIntent, which can arrive while this instance is still
     * alive.
     */
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, com.jalnelia.custom.api.ApiConst.WX_APP_ID);
        // Not an intent from WeChat: nothing to handle.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest WeChat intent.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests coming from WeChat are not served; the page just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Other response types, or no listener set, skip the result and only close the page.
        if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM && mWeChatPayListener != null) {
            String extMsg = baseResp instanceof WXLaunchMiniProgram.Resp ? ((WXLaunchMiniProgram.Resp) baseResp).extMsg : null;
            // The checks run in order. ERR_OK with an extMsg holding "success" is a success even
            // if it also holds "cancel", and ERR_OK with a null extMsg falls through to failure.
            // ERR_USER_CANCEL counts as a cancel whatever extMsg says.
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK && extMsg != null && extMsg.contains("success")) {
                mWeChatPayListener.onSuccess();
            } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL
                    || (extMsg != null && extMsg.contains("cancel"))) {
                mWeChatPayListener.onCancel();
            } else {
                mWeChatPayListener.onFailed();
            }
        }
        // Share and other responses need no handling here; the page only passes results on.
        finish();
    }

    public static void SetWeChatPayListener(WXPayEntryActivity.WeChatPayListener weChatPayListener) {
        mWeChatPayListener = weChatPayListener;
    }

    /**
     * Dropping the static reference means a later response reaches no listener.
     */
    public static void clear() {
        mWeChatPayListener = null;
    }
}
