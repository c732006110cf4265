/*
 * Lets the user enter a recipient name, mobile number and mailing address, and saves them with the
 * main student's profile. The screen is pre-filled from the three extras that openAct puts on the
 * intent. When all three are empty, it asks the view model for account info, and
 * onAccountInfoGetSuccess offers the first student that already has complete contact details. A
 * text watcher on all three fields re-runs judgeCanConfirm, so the confirm button is enabled only
 * while the input passes its checks. Confirm builds a map from the cached main user plus the typed
 * values and hands it to editAddress, and onStudentEditSuccess shows a toast and closes the
 * screen.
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
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList;
import com.jalnelia.custom.dialog.DefaultAlertDialog;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.databinding.ActivityMailAddressFillBinding;
import com.jalnelia.alrabex.me.viewmodel.OrderMailAddressViewModel;
import com.jalnelia.alrabex.utils.StudentListCompareUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 邮寄地址填写.
 */
public class OrderMailAddressFillActivity extends
        MvvmBaseActivity<ActivityMailAddressFillBinding, OrderMailAddressViewModel>
        implements OrderMailAddressViewModel.IOrderMailAddressView {
    /**
     * Intent extra keys: openAct writes them and init reads them, so both sides must use these
     * same constants.
     */
    public static final String CONTACTNAME = "contactName";
    public static final String CONTACTMOBILE = "contactMobile";
    public static final String ADDRESS = "address";
    private RelativeLayout rl_back;
    private TextView tv_title;

    /**
     * 开启当前页面.
     *
     * @param activity      activity
     * @param contactName   contactName
     * @param contactMobile contactMobile
     * @param address       address
     */
    public static void openAct(Activity activity, String contactName,
                               String contactMobile, String address) {
        // Starts the screen with a plain startActivity, so the caller gets no result back; the
        // entered data leaves this screen only through the edit request.
        Intent intent = new Intent(activity, OrderMailAddressFillActivity.class);
        intent.putExtra(CONTACTNAME, contactName);
        intent.putExtra(CONTACTMOBILE, contactMobile);
        intent.putExtra(ADDRESS, address);
        activity.startActivity(intent);
    }

    /**
     * 点击事件处理.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Shared by the back button and the confirm button; any other view id matches no case
            // and does nothing.
            switch (v.getId()) {
                case R.id.rl_back:
                    finish();
                    break;
                case R.id.bt_confirm:
                    //点击确定，存储并返回上一页面
                    actionClickConfirm();
                    break;
            }
        }
    };

    @Override
    protected void init() {
        rl_back = findViewById(R.id.rl_back);
        tv_title = findViewById(com.velnovio.video.R.id.tv_title);
        tv_title.setText("收件信息");
        //判断有无上一页面传递过来的数据
        Intent intent = getIntent();
        // These start as null so that, when there is no intent, the emptiness check further down
        // treats all three as empty and starts the account lookup.
        String contactName = null, contactMobile = null, address = null;
        if (intent != null) {
            contactName = intent.getStringExtra(CONTACTNAME);
            contactMobile = intent.getStringExtra(CONTACTMOBILE);
            address = intent.getStringExtra(ADDRESS);
            //显示
            viewDataBinding.etAddress.setText(address);
            viewDataBinding.etPhone.setText(contactMobile);
            viewDataBinding.etName.setText(contactName);
        }
        viewDataBinding.etAddress.addTextChangedListener(textWatcher);
        viewDataBinding.etPhone.addTextChangedListener(textWatcher);
        viewDataBinding.etName.addTextChangedListener(textWatcher);

        // This only warns when the phone field loses focus and blocks nothing; the confirm button
        // is already gated by judgeCanConfirm using the same rule.
        viewDataBinding.etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String phoneNumber = viewDataBinding.etPhone.getText().toString();
                if (!hasFocus) {
                    // Same test as judgeCanConfirm: exactly 11 characters beginning with 1. For
                    // example, 13812345678 passes, while 1381234567 (10 characters) or 23812345678
                    // fails and shows the toast.
                    if (TextUtils.isEmpty(phoneNumber) || (phoneNumber.length() != 11) || !phoneNumber.startsWith("1")) {
                        ToastHelper.showShortToastCenter("手机号输入有误，请重新输入");
                    }
                }
            }
        });
        // Needed here because setText above ran before the watchers existed; with valid pre-filled
        // data the button starts enabled.
        judgeCanConfirm();
        viewDataBinding.btConfirm.setOnClickListener(onClickListener);
        rl_back.setOnClickListener(onClickListener);
        // The lookup runs only when all three extras are empty or missing; if any one was passed,
        // no saved info is offered.
        if (TextUtils.isEmpty(contactName) && TextUtils.isEmpty(contactMobile)
                && TextUtils.isEmpty(address)) {
            //为空，需要自去查询是否有存储已经存储的收件信息，若存在，提供选择使用
            showLoadingDialog();
            viewModel.getAccountInfo();
        }
    }

    /**
     * @see #init()
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // do nothing
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every change in any of the three fields, including text set by code, such as
            // the saved-info dialog filling them.
            judgeCanConfirm();
        }

        @Override
        public void afterTextChanged(Editable s) {
            // do nothing
        }
    };

    /**
     * 判断按钮是否可点击.
     */
    private void judgeCanConfirm() {
        // Address and name only need to be non-empty, and the phone needs 11 characters starting
        // with 1. The text is not trimmed here, while actionClickConfirm trims each value before
        // sending it.
        String phoneNumber = viewDataBinding.etPhone.getText().toString();
        if (!TextUtils.isEmpty(viewDataBinding.etAddress.getText().toString()) &&
                !TextUtils.isEmpty(viewDataBinding.etName.getText().toString())
                && !TextUtils.isEmpty(phoneNumber) && (phoneNumber.length() == 11) && phoneNumber
                .startsWith("1")) {
            viewDataBinding.btConfirm.setEnabled(true);
        } else {
            viewDataBinding.btConfirm.setEnabled(false);
        }
    }

    /**
     * 点击确定按钮，处理事件.
     */
    private void actionClickConfirm() {
        //上传地址至后台
        String contactName = viewDataBinding.etName.getText().toString().trim();
        // Each value is trimmed of surrounding whitespace before it goes into the request map.
        String phone = viewDataBinding.etPhone.getText().toString().trim();
        String address = viewDataBinding.etAddress.getText().toString().trim();
        // Profile fields are copied from the cached main user, so the request carries the whole
        // student record and not only the address. If no main user is cached, nothing is sent and
        // no loading dialog appears.
        ResponseUserInfoAndStudentList.StudentList mainUser = StudentListCompareUtil.getMainUser();
        if (mainUser != null) {
            Map<String, String> commit = new HashMap<>();
            commit.put("id", mainUser.getStudentId());//学员 id
            commit.put("avatar", mainUser.getStudentHeadImgUrl());
            commit.put("birthDate", mainUser.getBirthday());
            commit.put("campusId", mainUser.getCampusId());
            commit.put("cityId", mainUser.getCityId());
            commit.put("gradeId", mainUser.getGrade());
            commit.put("schoolId", mainUser.getAttendSchoolId());
            commit.put("studentName", mainUser.getStudentName());
            // Sent as the text "true" or "false", built from the boolean sex flag.
            commit.put("weatherBoy", String.valueOf(mainUser.isStudentSex()));
            //以上为自动输入字段

            commit.put("contactName", contactName);//联系名
            commit.put("contactMobile", phone);//联系电话
            commit.put("address", address);//联系地址
            // The loading dialog is shown just before the request; the result arrives in
            // onStudentEditSuccess.
            showLoadingDialog();
            viewModel.editAddress(commit);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mail_address_fill;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }


    @Override
    protected OrderMailAddressViewModel getViewModel() {
        return new OrderMailAddressViewModel();
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    protected void onRetryBtnClick(View v) {

    }

    @Override
    public void onAccountInfoGetSuccess(List<ResponseUserInfoAndStudentList.StudentList> studentList) {
        // Takes the first student whose contact name, mobile and address are all non-empty, and
        // break limits this to at most one dialog. If no student qualifies, nothing is shown and
        // the fields stay empty.
        for (ResponseUserInfoAndStudentList.StudentList student : studentList) {
            if (!TextUtils.isEmpty(student.getContactName())
                    && !TextUtils.isEmpty(student.getContactMobile())
                    && !TextUtils.isEmpty(student.getAddress())) {
                showFillInfoDialog(student);
                break;
            }
        }
    }

    /**
     * 显示是否使用已有收件信息的弹窗.
     */
    private void showFillInfoDialog(final ResponseUserInfoAndStudentList.StudentList student) {
        DefaultAlertDialog alertDialog = new DefaultAlertDialog(this);
        alertDialog.setTitle("您当前有可用的收件信息,\n是否使用?");
        alertDialog.setCancelContent("暂不");
        alertDialog.setOkContent("使用");
        alertDialog.setOnDialogClickLister(new DefaultAlertDialog.OnDialogClickListener() {
            @Override
            public void onConfirmClick() {
                // Setting these fires the text watcher, so the confirm button is re-evaluated
                // against the copied values.
                viewDataBinding.etName.setText(student.getContactName());
                viewDataBinding.etPhone.setText(student.getContactMobile());
                viewDataBinding.etAddress.setText(student.getAddress());
            }
        });
        alertDialog.show();
    }

    @Override
    public void onStudentEditSuccess() {
        ToastHelper.showShortToast("保存成功");
        // The screen closes only after the edit request reports success.
        finish();
    }
}
