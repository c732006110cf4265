/*
 * Loading dialog with no title bar, a transparent window background and no dimming, so only the
 * base_dialog_loading content shows over the screen. Only back-key cancel dismisses it from user
 * input.
 */
package com.jalnelia.base.customview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import com.jalnelia.base.R;

/**
 * 加载中对话框：透明窗口中间一个转圈和"加载中"。点外面不消失，返回键可关闭。
 */
public class XLoadingDialog extends Dialog {

    public XLoadingDialog(Context context) {
        super(context);
        // Window features must be requested before content is set, which is why this happens in
        // the constructor rather than in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_dialog_loading);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // A dim amount of 0 leaves the screen behind at full brightness.
            window.setDimAmount(0f);
        }
    }
}
