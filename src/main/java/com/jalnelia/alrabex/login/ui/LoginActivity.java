/*
 * Runs a login screen that tries the carrier's one-key login first and otherwise takes a phone
 * number and an SMS code. init wires both inputs to judgeCanLogin and the buttons to one click
 * listener, builds the agreement links, then starts oneKeyLogin. Both paths end in LoginViewModel,
 * which answers through onVerificationGet and onLoginSuccess. onLoginSuccess chooses the next page
 * from the returned status and from typeBehavior, read once from the intent. onBackPressed and
 * onDestroy undo what the screen started: the web login event, the countdown and the auth
 * listener.
 */
package com.jalnelia.alrabex.login.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.reflect.TypeToken;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnelia.base.activity.MvvmBaseActivity;
import com.jalnelia.base.utils.GsonUtils;
import com.jalnelia.base.utils.ToastHelper;
import com.jalnelia.custom.constant.Constant;
import com.jalnelia.custom.utils.ContentProviderUtils;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.databinding.ActivityLoginBinding;
import com.jalnelia.alrabex.login.model.LoginModel;
import com.jalnelia.alrabex.login.viewmodel.LoginViewModel;
import com.jalnelia.alrabex.utils.TouristManager;
import com.jalnelia.alrabex.utils.ViewUtil;
import com.jalnelia.webview.ui.WebActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录界面：先试本机号码一键登录，不可用时用手机号 + 短信验证码登录。
 * 登录后没有学员（GOINFO）去完善信息，有学员（GONEXT）按 KEY_TYPE_BEHAVIOR_LOGIN 继续。
 */
@Route(path = "/login/login")
public class LoginActivity extends MvvmBaseActivity<ActivityLoginBinding, LoginViewModel> implements LoginViewModel.ILoginView {
    /**
     * 发送验证码的业务类型：登录
     */
    private static final String OPERATION_TYPE_LOGIN = "0";

    /**
     * Kept so the GOINFO and web cases forward this intent together with its extras.
     */
    private Intent mIntent;
    /**
     * 0 表示普通（游客）登录
     */
    private int typeBehavior = 0;

    /**
     * Held so onDestroy can detach its listener.
     */
    private PhoneNumberAuthHelper mAuthHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init() {
        mIntent = getIntent();
        // A missing extra gives 0, the plain login path.
        typeBehavior = mIntent.getIntExtra(Constant.KEY_TYPE_BEHAVIOR_LOGIN, 0);
        viewDataBinding.etPhone.addTextChangedListener(watcher);
        viewDataBinding.etCode.addTextChangedListener(watcher);
        viewDataBinding.tvGetCode.setOnClickListener(onClickListener);
        viewDataBinding.btLogin.setOnClickListener(onClickListener);
        viewDataBinding.ivClose.setOnClickListener(onClickListener);
        viewDataBinding.tvAgreement.setText(getAgreementSpan());
        viewDataBinding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // Runs once at start so the button state matches any text already in the fields.
        judgeCanLogin();
        // Starts right away; the code form stays usable while the carrier answers.
        oneKeyLogin();
    }

    /**
     * 一键登录：拿到运营商 token 后走 loginByToken；不可用时留在验证码登录。
     */
    private void oneKeyLogin() {
        mAuthHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), new TokenResultListener() {
            @Override
            public void onTokenSuccess(String result) {
                // The result is parsed as a string map and only "token" is read; a failed parse or
                // empty token sends nothing, so the user stays on code login.
                Map<String, String> ret = GsonUtils.fromLocalJson(result, new TypeToken<Map<String, String>>() {
                }.getType());
                String token = ret == null ? null : ret.get("token");
                if (!TextUtils.isEmpty(token)) {
                    // The loading dialog appears only when a request is actually sent.
                    showLoadingDialog();
                    Map<String, String> map = new HashMap<>();
                    map.put("token", token);
                    viewModel.loginByToken(map);
                }
            }

            @Override
            public void onTokenFailed(String result) {
                Logger.d("one key login unavailable: " + result);
            }
        });
        // 5000 is passed as the timeout for getting the token.
        mAuthHelper.getLoginToken(this, 5000);
    }

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_get_code:
                    actionGetCode();
                    break;
                case R.id.bt_login:
                    // A tap that ViewUtil.isMultiClick reports as a repeat is dropped, so a burst
                    // sends one login.
                    if (!ViewUtil.isMultiClick(v)) {
                        actionLogin();
                    }
                    break;
                case R.id.iv_close:
                    onBackPressed();
                    break;
                default:
                    break;
            }
        }
    };

    private String getPhone() {
        // Trimmed so surrounding spaces do not count toward the 11 characters.
        return viewDataBinding.etPhone.getText().toString().trim();
    }

    private boolean isPhoneValid(String phone) {
        // Only length and first character are checked: "1" followed by ten more characters passes,
        // and a number written with a "+86" prefix fails.
        return phone.length() == 11 && phone.startsWith("1");
    }

    private void actionGetCode() {
        String phone = getPhone();
        if (!isPhoneValid(phone)) {
            ToastHelper.showTisToastCenter("请输入正确的手机号");
            return;
        }
        // 请求发出前置位，结果回来前的重复点击不再发送
        if (!viewDataBinding.tvGetCode.isVerificationSending()) {
            viewDataBinding.tvGetCode.setVerificationSending(true);
            Map<String, String> map = new HashMap<>();
            map.put("operationType", OPERATION_TYPE_LOGIN);
            map.put("phone", phone);
            viewModel.getVerification(map);
        }
    }

    /**
     * Does not validate again; it relies on judgeCanLogin having enabled the button.
     */
    private void actionLogin() {
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("phone", getPhone());
        map.put("code", viewDataBinding.etCode.getText().toString().trim());
        viewModel.loginByCode(map);
    }

    /**
     * 手机号 11 位且以 1 开头、验证码至少 4 位时才能登录
     */
    private void judgeCanLogin() {
        // Example: a valid phone with code "123" leaves the button disabled, and "1234" enables
        // it.
        viewDataBinding.btLogin.setEnabled(isPhoneValid(getPhone())
                && viewDataBinding.etCode.getText().toString().trim().length() >= 4);
    }

    private final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Both fields share this watcher, so a change to either one re-checks the button.
            judgeCanLogin();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private SpannableString getAgreementSpan() {
        // The links are placed by searching for the label strings inside the content.
        String content = getString(R.string.login_agreement_content);
        SpannableString span = new SpannableString(content);
        addLink(span, content, getString(R.string.user_agreement_tips), Constant.USER_AGREEMENT, "用户协议");
        addLink(span, content, getString(R.string.privacy_agreement_tips), Constant.SECRET_AGREEMENT, "隐私政策");
        return span;
    }

    private void addLink(SpannableString span, String content, String label, final String url, final String title) {
        // Only the first occurrence is linked, and a label missing from the content gets no link.
        int index = content.indexOf(label);
        if (index < 0) {
            return;
        }
        span.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.color_privacy));
                // Colors the link text and removes the underline.
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.openAct(LoginActivity.this, url, title, false, null);
            }
        }, index, index + label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void onVerificationGet(boolean success) {
        // On success the countdown starts; on failure the sending flag is reset so a code can be
        // requested again.
        if (success) {
            viewDataBinding.tvGetCode.startTimer();
        } else {
            viewDataBinding.tvGetCode.stopTimer();
            viewDataBinding.tvGetCode.setVerificationSending(false);
        }
    }

    @Override
    public void onLoginSuccess(int status) {
        // GOINFO is checked before typeBehavior, so a user with no student always goes to fill in
        // information first.
        if (status == LoginModel.GOINFO) {
            // 没有学员：带着本页的 intent（含 KEY_TYPE_BEHAVIOR_LOGIN）去完善信息
            mIntent.setClass(this, LoginInfoActivity.class);
            startActivity(mIntent);
        } else if (typeBehavior == 0) {
            // Plain login hands control to TouristManager.action.
            TouristManager.INSTANCE.action(this);
        } else if (typeBehavior == Constant.TYPE_LOGIN_WEB) {
            mIntent.setClass(this, WebActivity.class);
            startActivity(mIntent);
        } else if (typeBehavior == Constant.TYPE_RELOAD_WEB) {
            // The reload-web case opens no page; it only sets the web-process login event to true.
            ContentProviderUtils.setWebProcessLoginEvent(getApplicationContext(), true);
        }
        // Every branch finishes the screen, so it leaves the back stack.
        finish();
    }

    @Override
    public void onBackPressed() {
        // 网页发起的登录被放弃时告诉网页
        if (typeBehavior == Constant.TYPE_RELOAD_WEB) {
            ContentProviderUtils.setWebProcessLoginEvent(getApplicationContext(), false);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it does not keep running after the screen is gone.
        viewDataBinding.tvGetCode.stopTimer();
        if (mAuthHelper != null) {
            // Clears the token listener so a late callback does not reach this destroyed activity.
            mAuthHelper.setAuthListener(null);
        }
        super.onDestroy();
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        // Null because this screen has no pull-to-refresh.
        return null;
    }

    @Override
    protected LoginViewModel getViewModel() {
        return new LoginViewModel();
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    /**
     * Nothing happens on retry.
     */
    @Override
    protected void onRetryBtnClick(View view) {

    }
}
