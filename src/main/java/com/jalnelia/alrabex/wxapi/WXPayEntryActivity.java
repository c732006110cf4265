/*
 * Receives the WeChat payment result and passes it to a single listener held in a static field.
 * The WeChat SDK opens this activity with an intent, and onCreate or onNewIntent hands that intent
 * to IWXAPI.handleIntent, which calls back onResp. For a pay response, onResp maps the error code
 * to success, failure or cancel on the listener and then finishes the activity.
 * SetWeChatPayListener must be called before payment starts, and the listener stays until it is
 * replaced.
 */
package com.jalnelia.alrabex.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * @Description: 微信支付结果回调页
 */
public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    public interface WeChatPayListener {
        void onSuccess();
        void onCancel();
        void onFailed();
    }

    private static final String TAG = "WXPayEntryActivity";

    /**
     * Being static, the listener is shared by every instance of this activity and is the only
     * channel for results. If it is unset when WeChat returns, the result is dropped.
     */
    private static WeChatPayListener mWeChatPayListener;

    private IWXAPI api;

    private TextView tv_result;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, com.jalnelia.custom.api.ApiConst.WX_APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent matched to the result being handled when the
        // activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Responses of any other type are ignored and leave the activity open.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // 0, -1 and -2 are the SDK's success, general error and user cancel codes. Any other
            // code reaches no listener, but the activity still finishes.
            if (baseResp.errCode == 0) {
                if (mWeChatPayListener != null) {
                    mWeChatPayListener.onSuccess();
                }
            } else if (baseResp.errCode == -1) {
                if (mWeChatPayListener != null) {
                    mWeChatPayListener.onFailed();
                }
            } else if (baseResp.errCode == -2) {
                if (mWeChatPayListener != null) {
                    mWeChatPayListener.onCancel();
                }
            }
            finish();
        }
    }

    public static void SetWeChatPayListener(WeChatPayListener weChatPayListener) {
        mWeChatPayListener = weChatPayListener;
    }
}
