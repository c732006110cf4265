/*
 * Shows the settings screen: the main student's phone number, the app cache size, and entries for
 * changing the phone, clearing the cache, the about page and logging out. One click listener
 * routes each row to its action method. onResume reloads the cached main user and asks the view
 * model for the cache size each time the screen becomes visible, so values changed on other
 * screens appear on return. The cache size arrives through onCacheSizeGetSuccess and, after a
 * clean, through onCacheCleanSuccess; both write the same label.
 */
package com.jalnelia.alrabex.me.ui;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnelia.base.activity.MvvmBaseActivity;
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList;
import com.jalnelia.custom.dialog.DefaultAlertDialog;
import com.jalnelia.custom.utils.OutToLoginUtils;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.databinding.ActivitySettingBinding;
import com.jalnelia.alrabex.me.ui.activity.IdentifyActivity;
import com.jalnelia.alrabex.me.viewmodel.SettingViewModel;
import com.jalnelia.alrabex.utils.StringUtil;
import com.jalnelia.alrabex.utils.StudentListCompareUtil;

public class SettingActivity extends MvvmBaseActivity<ActivitySettingBinding, SettingViewModel>
        implements SettingViewModel.ISettingView {
    private RelativeLayout rl_back;
    private TextView tv_title;
    /**
     * Refreshed in getData on every resume and may be null, which is why both places that read it
     * check for null.
     */
    private ResponseUserInfoAndStudentList.StudentList mainUser;

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_back:
                    finish();
                    break;
                case R.id.rl_phone:
                    actionClickPhone();
                    break;
                case R.id.rl_clean:
                    actionClickClean();
                    break;
                case R.id.rl_about:
                    actionClickAbout();
                    break;
                case R.id.bt_out_login:
                    actionClickOutLogin();
                    break;

            }
        }
    };

    @Override
    protected void init() {
        rl_back = findViewById(R.id.rl_back);
        tv_title = findViewById(com.velnovio.video.R.id.tv_title);
        tv_title.setText("设置");
        rl_back.setOnClickListener(onClickListener);
        viewDataBinding.btOutLogin.setOnClickListener(onClickListener);
        viewDataBinding.rlAbout.setOnClickListener(onClickListener);
        viewDataBinding.rlClean.setOnClickListener(onClickListener);
        viewDataBinding.rlPhone.setOnClickListener(onClickListener);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here rather than in init means that returning from the phone-change screen
        // shows the current main user's number.
        getData();

    }


    private void getData() {
        mainUser = StudentListCompareUtil.getMainUser();
        // The size is not returned here; it is written to tvClean when onCacheSizeGetSuccess is
        // called back.
        viewModel.getCacheSize(getApplicationContext());
        // Shows an empty string when no main user is cached; otherwise it shows whatever
        // getHidePhone returns for the mobile.
        viewDataBinding.tvPhone.setText(mainUser == null ? "" :
                StringUtil.INSTANCE.getHidePhone(mainUser.getMobile()));
    }


    /**
     * 点击更换手机号码.
     */
    private void actionClickPhone() {
        Intent intent = new Intent(this, IdentifyActivity.class);
        // Passes an empty string rather than null when no main user is cached.
        intent.putExtra("phone_number",
                mainUser == null ? "" : mainUser.getMobile());
        startActivity(intent);
    }

    /**
     * 点击清除缓存.
     */
    private void actionClickClean() {
        final DefaultAlertDialog tipsDialog = new DefaultAlertDialog(this);
        tipsDialog.setTitle("是否清除缓存");
        tipsDialog.setCancelContent("取消");
        tipsDialog.setOkContent("确定");
        tipsDialog.setOnDialogClickLister(new DefaultAlertDialog.OnDialogClickListener() {
            @Override
            public void onConfirmClick() {
                // The dialog is dismissed right after the clean is started; the new size appears
                // when onCacheCleanSuccess runs.
                viewModel.cleanCache(getApplicationContext());
                tipsDialog.dismiss();
            }
        });
        tipsDialog.show();
    }

    /**
     * 点击关于.
     */
    private void actionClickAbout() {
        startActivity(AboutActivity.class);
    }

    /**
     * 点击退出登录.
     */
    private void actionClickOutLogin() {
        final DefaultAlertDialog tipsDialog = new DefaultAlertDialog(this);
        tipsDialog.setTitle("是否退出登录");
        tipsDialog.setCancelContent("取消");
        tipsDialog.setOkContent("确定");
        tipsDialog.setOnDialogClickLister(new DefaultAlertDialog.OnDialogClickListener() {
            @Override
            public void onConfirmClick() {
                // Logout happens only after the user confirms in the dialog; the cancel button
                // just closes it.
                OutToLoginUtils.outToLogin("");
                tipsDialog.dismiss();
            }
        });
        tipsDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }


    @Override
    protected SettingViewModel getViewModel() {
        return new SettingViewModel();
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    protected void onRetryBtnClick(View v) {

    }

    @Override
    public void onCacheSizeGetSuccess(String cacheSize) {
        viewDataBinding.tvClean.setText(cacheSize);
    }

    @Override
    public void onCacheCleanSuccess(String cacheSize) {
        // Receives the size after cleaning, so the label updates without another getCacheSize
        // call.
        viewDataBinding.tvClean.setText(cacheSize);
    }
}
