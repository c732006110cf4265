package com.jalnelia.alrabex.home.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

import cn.jpush.android.api.JPushInterface;

import com.airbnb.lottie.LottieDrawable;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnelia.base.utils.ToastHelper;
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList;
import com.jalnelia.custom.dialog.NotificationPermissionDialog;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.activitybase.ActivityBase;
import com.jalnelia.alrabex.animate.LottieManager;
import com.jalnelia.alrabex.bean.NotificationAlertBean;
import com.jalnelia.alrabex.databinding.ActivityMainBinding;
import com.jalnelia.alrabex.home.viewmodel.MainViewModel;
import com.jalnelia.alrabex.utils.ApplicationPreferenceUtil;
import com.jalnelia.alrabex.utils.ConfigInformationUtils;
import com.jalnelia.alrabex.utils.FragmentUtils;
import com.jalnelia.alrabex.utils.StudentListCompareUtil;
import com.jalnelia.alrabex.utils.TouristManager;
import com.jalnelia.alrabex.utils.UmengManager;
import com.jalnelia.update_app.MyUpdateDialogFragment;

import java.util.Calendar;

/**
 * App首页
 */
@Route(path = "/home/main")
public class MainActivity extends ActivityBase<ActivityMainBinding, MainViewModel> implements MainViewModel.IMainView {
    /**
     * The tab shown as selected; it stays null until the first clickTab, which tells clickTab that
     * nothing needs unselecting yet.
     */
    private LinearLayout currentChooseTab;
    private MyUpdateDialogFragment myUpdateDialogFragment;
    private LottieDrawable mHomeLottieDrawable, mMeLottieDrawable, mStudyLottieDrawable;
    private ResponseUserInfoAndStudentList.StudentList mainUser;

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_home:
                    actionClickHome();
                    break;
                case R.id.ll_study:
                    // When checkTouristAndAction returns false, the study tab opens at once;
                    // otherwise opening it is left to the listener handed over, which calls the
                    // same actionClickStudy.
                    if (!TouristManager.INSTANCE.checkTouristAndAction(MainActivity.this, new TouristManager.OnActionListener() {
                        @Override
                        public void onAction() {
                            actionClickStudy();
                        }
                    })) {
                        actionClickStudy();
                    }
                    break;
                case R.id.ll_me:
                    // Same tourist gate as the study tab, applied to the me tab.
                    if (!TouristManager.INSTANCE.checkTouristAndAction(MainActivity.this, new TouristManager.OnActionListener() {
                        @Override
                        public void onAction() {
                            actionClickMe();
                        }
                    })) {
                        actionClickMe();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected MainViewModel getViewModel() {
        return new MainViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        //自有账号分析
        UmengManager.INSTANCE.analysisByUserAccount();


        viewDataBinding.llHome.setOnClickListener(onClickListener);
        viewDataBinding.llMe.setOnClickListener(onClickListener);
        viewDataBinding.llStudy.setOnClickListener(onClickListener);

        mHomeLottieDrawable = LottieManager.INSTANCE.getLottieDrawable(MainActivity.this, "Home.json");
        mStudyLottieDrawable = LottieManager.INSTANCE.getLottieDrawable(MainActivity.this, "HomeStudy.json");
        mMeLottieDrawable = LottieManager.INSTANCE.getLottieDrawable(MainActivity.this, "HomeMe.json");

        viewDataBinding.ivStudy.setImageDrawable(mStudyLottieDrawable);
        viewDataBinding.ivMe.setImageDrawable(mMeLottieDrawable);
        viewDataBinding.ivHome.setImageDrawable(mHomeLottieDrawable);

        // Plays the home icon right away; the later actionClickHome reaches changeTab with
        // isUnSelect false and starts it again, since currentChooseTab is still null.
        mHomeLottieDrawable.start();

        getAccountInfo();
        checkNotificationEnable();

        mainUser = StudentListCompareUtil.getMainUser();
        // With no main student the alias is set to an empty string instead of a student id.
        JPushInterface.setAlias(getApplicationContext(), 290, mainUser == null ? "" : mainUser.getStudentId());
    }

    /**
     * 判断通知权限是否打开，首页方式提示用户打开权限
     */
    private void checkNotificationEnable() {
        // Calendar.MONTH is zero-based, and it is stored and compared in that same form, so the
        // same-day check stays consistent.
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH);
        int day = now.get(Calendar.DAY_OF_MONTH);

        NotificationAlertBean preferenceInfo = ApplicationPreferenceUtil.getNotificationAlertInfo();

        // Shows the prompt at most once per calendar day and at most twice overall. With showCount
        // 0, the first day shows it (count 1), another open that day skips it, the next day shows
        // it again (count 2), and after that the count of 2 blocks it.
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()
                && !preferenceInfo.isSameDay(year, month, day)
                && preferenceInfo.getShowCount() < 2) {
            preferenceInfo.setYear(year);
            preferenceInfo.setMonth(month);
            preferenceInfo.setDay(day);
            preferenceInfo.setShowCount(preferenceInfo.getShowCount() + 1);
            // Saved before the dialog is shown, so the attempt is counted even if the user closes
            // the dialog at once.
            ApplicationPreferenceUtil.putNotificationAlertInfo(preferenceInfo);
            new NotificationPermissionDialog(this).show();
        }
    }

    private void getAccountInfo() {
        if (!TouristManager.INSTANCE.isTouristMode()) {
            //非游客走接口获取账号信息，游客直接显示首页
            showLoadingDialog();
            viewModel.getAccountInfo();
        } else {
            actionClickHome();
        }
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Bringing the activity back with a new intent always returns to the home tab.
        actionClickHome();
    }

    public void actionClickStudy() {
        StatusBarUtil.setLightMode(this);
        clickTab(viewDataBinding.llStudy);
        FragmentUtils.showFragmentStudy(getSupportFragmentManager(), R.id.fl_content);
    }

    private void actionClickMe() {
        StatusBarUtil.setLightMode(this);
        clickTab(viewDataBinding.llMe);
        FragmentUtils.showFragmentMe(getSupportFragmentManager(), R.id.fl_content);
    }

    private void actionClickHome() {
        StatusBarUtil.setLightMode(this);
        clickTab(viewDataBinding.llHome);
        FragmentUtils.showFragmentHome(getSupportFragmentManager(), R.id.fl_content);
    }

    /**
     * Scales the view up to 1.2 over 200 ms, then back to 1 over the next 200 ms. Both start
     * values are read before either animation runs, and the overshoot interpolator makes each step
     * pass its target slightly.
     */
    private void kickBackAnim(View v) {
        ObjectAnimator b1 = ObjectAnimator.ofFloat(v, "scaleX", v.getScaleX(), 1.2f);
        ObjectAnimator b2 = ObjectAnimator.ofFloat(v, "scaleY", v.getScaleY(), 1.2f);
        b1.setDuration(200);
        b2.setDuration(200);

        ObjectAnimator b3 = ObjectAnimator.ofFloat(v, "scaleX", v.getScaleX(), 1f);
        ObjectAnimator b4 = ObjectAnimator.ofFloat(v, "scaleY", v.getScaleY(), 1f);
        b3.setDuration(200);
        b4.setDuration(200);
        b3.setStartDelay(200);
        b4.setStartDelay(200);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new OvershootInterpolator());
        animatorSet.playTogether(b1, b2, b3, b4);
        animatorSet.start();
    }

    /**
     * Tapping the tab that is already selected does nothing; a different tab unselects the old one
     * first, then selects the new one and records it.
     */
    private void clickTab(LinearLayout view) {
        if (null != currentChooseTab) {
            if (currentChooseTab != view) {
                changeTab(currentChooseTab, true);
                changeTab(view, false);
                currentChooseTab = view;
            }
        } else {
            currentChooseTab = view;
            changeTab(currentChooseTab, false);
        }
    }

    /**
     * Unselecting cancels the tab's animation and rewinds it to progress 0, so each selection
     * plays the icon from its first frame; the drawable is set again each time so the ImageView
     * shows the shared instance.
     */
    private void changeTab(LinearLayout view, boolean isUnSelect) {
        if (view == viewDataBinding.llHome) {
            viewDataBinding.ivHome.setImageDrawable(mHomeLottieDrawable);
            if (isUnSelect) {
                mHomeLottieDrawable.cancelAnimation();
                mHomeLottieDrawable.setProgress(0);
                viewDataBinding.tvHome.setTextColor(getResources().getColor(R.color.color_main_tab_text_unselect));
            } else {
                viewDataBinding.tvHome.setTextColor(getResources().getColor(R.color.color_main_tab_text_select));
                mHomeLottieDrawable.start();
            }
        } else if (view == viewDataBinding.llStudy) {
            viewDataBinding.ivStudy.setImageDrawable(mStudyLottieDrawable);
            if (isUnSelect) {
                mStudyLottieDrawable.cancelAnimation();
                mStudyLottieDrawable.setProgress(0);
                viewDataBinding.tvStudy.setTextColor(getResources().getColor(R.color.color_main_tab_text_unselect));
            } else {
                viewDataBinding.tvStudy.setTextColor(getResources().getColor(R.color.color_main_tab_text_select));
                mStudyLottieDrawable.start();
            }
        } else if (view == viewDataBinding.llMe) {
            viewDataBinding.ivMe.setImageDrawable(mMeLottieDrawable);
            if (isUnSelect) {
                mMeLottieDrawable.cancelAnimation();
                mMeLottieDrawable.setProgress(0);
                viewDataBinding.tvMe.setTextColor(getResources().getColor(R.color.color_main_tab_text_unselect));
            } else {
                viewDataBinding.tvMe.setTextColor(getResources().getColor(R.color.color_main_tab_text_select));
                mMeLottieDrawable.start();
            }
        }
    }


    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    protected void onRetryBtnClick(View view) {
        // Retry repeats the same flow as init, including the tourist shortcut to the home tab.
        getAccountInfo();
    }

    @Override
    public void onAccountInfoGetSuccess() {
        // Runs on both success and failure, so config info is sent and the home tab opens whether
        // or not the account request worked.
        ConfigInformationUtils.sendInfo(this);
        actionClickHome();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        TouristManager.INSTANCE.clearListener();
        super.onDestroy();
    }

    /**
     * Time of the last back press that showed the exit toast; 0 means none yet.
     */
    private long lastBackClick = 0;

    @Override
    public void onBackPressed() {
        long l = System.currentTimeMillis();
        // Example: a press at t=0 shows the toast, a press at 1500 ms finishes the activity, and a
        // press at 2500 ms shows the toast again and restarts the window.
        if (l - lastBackClick > 2000) {
            ToastHelper.showToast(this, "再按一次退出程序", Toast.LENGTH_SHORT);
            lastBackClick = l;
        } else {
            finish();
        }
    }

    @Override
    public void onAccountInfoGetFail() {
        ConfigInformationUtils.sendInfo(this);
        actionClickHome();
    }

    @Override
    public void onUpdateInfoGetSuccess(boolean force, String version, String content, String apkUrl) {
        // A visible earlier update dialog is dismissed first so two dialogs never stack; the field
        // always holds the newest one.
        if (null != myUpdateDialogFragment && myUpdateDialogFragment.isVisible()) {
            myUpdateDialogFragment.dismiss();
        }
        myUpdateDialogFragment = MyUpdateDialogFragment.newInstance().setData(force, version, content, apkUrl);
        myUpdateDialogFragment.show(getSupportFragmentManager(), "updateDialog");
    }
}
