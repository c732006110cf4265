/*
 * Shows the splash logo, then after a one-second delay decides where the app goes. A first launch,
 * with the stored key_is_first flag still true, must pass the agreement dialog; agreeing saves the
 * flag and version name, while declining finishes this screen. Later launches go straight to
 * goNext, which opens the guide or lets ActivityUtils pick the next screen and finishes this one
 * in both cases. The single Handler carries the delayed check and is cleared on destroy and when a
 * duplicate launcher entry is closed.
 */
package com.jalnelia.alrabex;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnelia.base.activity.MvvmBaseActivity;
import com.jalnelia.base.preference.PermanentPreferencesUtil;
import com.jalnelia.base.utils.AppUtils;
import com.jalnelia.base.viewmodel.IMvvmBaseViewModel;
import com.jalnelia.custom.constant.Constant;
import com.jalnelia.alrabex.dialog.AppAgreementDialog;
import com.jalnelia.alrabex.utils.ActivityUtils;
import com.jalnelia.alrabex.utils.ApplicationPreferenceUtil;
import com.jalnelia.webview.ui.WebActivity;

public class SplashActivity extends MvvmBaseActivity {
    private Handler handler;

    public SplashActivity() {
        // Created in the constructor so it exists before onCreate calls judgeRoot, which clears
        // it.
        handler = new Handler();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        judgeRoot();
    }

    private void judgeRoot() {
        // When this screen is not the task root but was started by a launcher MAIN intent, other
        // activities already sit below it in the task; finishing here drops the extra splash
        // instead of starting the flow again.
        if (!isTaskRoot()) {
            // Activity不是任务栈的根
            if (getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                    && getIntent().getAction() != null
                    && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
                // Activity是从launcher进入的
                handler.removeCallbacksAndMessages(null);
                finish();
            }
        }
    }

    @Override
    protected void init() {
        TextView tvLogoText = findViewById(R.id.tv_logo_text);
        AppUtils.setTextViewMedium(tvLogoText);
        // The one-second delay keeps the logo on screen; the posted runnable is removed in
        // onDestroy so it cannot fire after the activity is gone.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkAPPFirst();
            }
        }, 1000);
    }

    /**
     * 检查是否第一次进入APP
     */
    private void checkAPPFirst() {
        // A missing key defaults to true, so a fresh install is treated as a first launch.
        boolean first = PermanentPreferencesUtil.getInstance().getBoolean("key_is_first", true);
        if (first) {
            //第一次进入应用
            showAgreementDialog();
        } else {
            //不是第一次进入应用
            goNext();
        }
    }

    private void showAgreementDialog() {
        //协议弹框
        AppAgreementDialog FirstOpenDialog = new AppAgreementDialog(this, new AppAgreementDialog.OnTypeClickListenter() {
            @Override
            public void changeDeviceOnClick(int flag) {
                switch (flag) {
                    case AppAgreementDialog.CANCEL://不同意
                        finish();
                        break;
                    case AppAgreementDialog.AGREE://同意
                        // Only agreeing clears the first-launch flag, so cancelling means the
                        // dialog shows again next time.
                        PermanentPreferencesUtil.getInstance().setBoolean("key_is_first", false);
                        PermanentPreferencesUtil.getInstance().setString("key_app_version", AppUtils.getVerName(SplashActivity.this));

                        goNext();
                        break;
                    case AppAgreementDialog.USER_AGREEMENT://用户协议
                        // These three cases only open a web page; they call neither goNext nor
                        // finish.
                        WebActivity.openAct(SplashActivity.this, Constant.USER_AGREEMENT,
                                "用户协议", false, null);
                        break;
                    case AppAgreementDialog.PRIVACY_AGREEMENT://隐私政策
                        WebActivity.openAct(SplashActivity.this, Constant.SECRET_AGREEMENT,
                                "隐私政策", false, null);
                        break;
                    case AppAgreementDialog.CHILD_PRIVACY_AGREEMENT://儿童隐私保护政策
                        WebActivity.openAct(SplashActivity.this, Constant.CHILDREN_AGREEMENT,
                                "儿童隐私保护政策", false, null);
                        break;
                    // Any unknown flag is treated like refusal.
                    default:
                        finish();
                        break;
                }
            }
        });
        FirstOpenDialog.show();

    }

    private void goNext() {
        boolean isShowGuide = ApplicationPreferenceUtil.isShowGuide();
        if (isShowGuide) {
            startActivity(new Intent(SplashActivity.this, GuideActivity.class));
        } else {
            ActivityUtils.SplashAndGuideGoWhere(SplashActivity.this);
        }
        // Finish in both branches so back from the next screen does not return to the splash.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending delayed check so it never runs on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRetryBtnClick(View view) {
    }

    @Override
    protected int getBindingVariable() {
        return BR._all;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        // No view model or refresh layout is used by this screen.
        return null;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }

}
