/*
 * Edit screen for a mailing contact, with name, phone and address fields prefilled from intent
 * extras and handed back to the calling activity under the same extra keys. openAct starts it for
 * a result with REQUEST_CODE_MAIL_ADDRESS. init binds the title and back views, fills the fields,
 * attaches the listeners and then wires the buttons, in that order. Every text change re-checks
 * the fields to enable or disable confirm, and leaving the phone field shows a toast when the
 * number fails the same phone rule. Back finishes without setting a result.
 */
package com.jalnelia.alrabex.me.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnelia.base.activity.MvvmBaseActivity;
import com.jalnelia.base.utils.ToastHelper;
import com.jalnelia.base.viewmodel.MvvmBaseViewModel;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.databinding.ActivityMailAddressFillBinding;

public class MailAddressFillActivity extends MvvmBaseActivity<ActivityMailAddressFillBinding, MvvmBaseViewModel> {

    private RelativeLayout rl_back;
    private TextView tv_title;

    /**
     * These keys are used both for the input extras in openAct and for the result extras on
     * confirm, so the caller reads the edited values back with the same constants.
     */
    public static final String CONTACTNAME = "contactName";
    public static final String CONTACTMOBILE = "contactMobile";
    public static final String ADDRESS = "address";

    /**
     * The caller compares this request code in onActivityResult to recognise the result from this
     * screen.
     */
    public static final int REQUEST_CODE_MAIL_ADDRESS = 0x555;

    public static void openAct(Activity activity, String contactName, String contactMobile, String address) {
        Intent intent = new Intent(activity, MailAddressFillActivity.class);
        intent.putExtra(CONTACTNAME, contactName);
        intent.putExtra(CONTACTMOBILE, contactMobile);
        intent.putExtra(ADDRESS, address);
        activity.startActivityForResult(intent, REQUEST_CODE_MAIL_ADDRESS);
    }

    @Override
    protected MvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mail_address_fill;
    }

    @Override
    protected void init() {
        // initView must run before initEvent, because initEvent sets a listener on rl_back, which
        // is only found in initView.
        initView();
        initIntentData();
        initEvent();
    }

    private void initView(){
        rl_back = findViewById(R.id.rl_back);
        tv_title = findViewById(com.velnovio.video.R.id.tv_title);
        tv_title.setText("收件信息");
    }

    private void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves its field empty.
            viewDataBinding.etAddress.setText(intent.getStringExtra(ADDRESS));
            viewDataBinding.etPhone.setText(intent.getStringExtra(CONTACTMOBILE));
            viewDataBinding.etName.setText(intent.getStringExtra(CONTACTNAME));
        }

        // The watchers are attached after the fields are prefilled, so the setText calls above do
        // not trigger judgeCanConfirm; the explicit call at the end of this method covers the
        // prefilled values instead.
        viewDataBinding.etAddress.addTextChangedListener(textWatcher);
        viewDataBinding.etPhone.addTextChangedListener(textWatcher);
        viewDataBinding.etName.addTextChangedListener(textWatcher);

        viewDataBinding.etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String phoneNum = viewDataBinding.etPhone.getText().toString();
                // The check runs only when focus leaves the field. For example, "1380013800" (10
                // digits) shows the toast, while "13800138000" passes.
                if (!hasFocus) {
                    if (TextUtils.isEmpty(phoneNum) || (!TextUtils.isEmpty(phoneNum) && phoneNum.length() != 11 || !phoneNum.startsWith("1")))
                        ToastHelper.showShortToastCenter("手机号输入有误，请重新输入");
                }
            }
        });

        judgeCanConfirm();
    }

    private void initEvent() {
        viewDataBinding.btConfirm.setOnClickListener(onClickListener);
        rl_back.setOnClickListener(onClickListener);
    }

    // Confirm is enabled only with an address, a name and an 11-digit phone number starting with "1".
    private void judgeCanConfirm() {
        String phoneNumber = viewDataBinding.etPhone.getText().toString();
        if (TextUtils.isEmpty(viewDataBinding.etAddress.getText().toString())
                || TextUtils.isEmpty(viewDataBinding.etName.getText().toString())
                || TextUtils.isEmpty(phoneNumber)
                || (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() != 11 || !phoneNumber.startsWith("1"))) {
            viewDataBinding.btConfirm.setEnabled(false);
        } else {
            viewDataBinding.btConfirm.setEnabled(true);
        }
    }

    /**
     * One listener serves both buttons and tells them apart by view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bt_confirm:
                    Intent intent = new Intent();
                    // The values are trimmed before being returned, under the same keys that
                    // openAct used for input.
                    intent.putExtra(CONTACTNAME, viewDataBinding.etName.getText().toString().trim());
                    intent.putExtra(CONTACTMOBILE, viewDataBinding.etPhone.getText().toString().trim());
                    intent.putExtra(ADDRESS, viewDataBinding.etAddress.getText().toString().trim());
                    setResult(0, intent);
                    finish();
                    break;
                case R.id.rl_back:
                    finish();
                    break;
            }
        }
    };

    /**
     * One watcher is shared by all three fields, so an edit in any of them re-evaluates the
     * confirm button.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every keystroke, so the button state follows the current text without
            // waiting for focus changes.
            judgeCanConfirm();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected void onRetryBtnClick(View view) {

    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }
}
