/*
 * Shows the main student's head image, name and grade, the student count and three badge counts,
 * and opens one of nine screens from its entries. Each time the tab becomes visible, getData draws
 * the stored main student and asks the view model for account info. onAccountInfoGetSuccess then
 * shows the count, draws the student again and asks for badges with the main student's id.
 * onBadgeNumGetSuccess puts those on the order, coupon and message badges and passes them on to
 * BadgeObservable. The main student is read through StudentListCompareUtil at each use rather than
 * kept in a field.
 */
package com.jalnelia.alrabex.me.ui;

import android.content.Intent;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnelia.base.fragment.MvvmBaseFragment;
import com.jalnelia.custom.bean.ResponseAllMessageCount;
import com.jalnelia.custom.bean.ResponseBadgeCount;
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList;
import com.jalnelia.custom.observer.BadgeObservable;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.databinding.FragmentMeBinding;
import com.jalnelia.alrabex.me.ui.activity.ChangeCourseActivity;
import com.jalnelia.alrabex.me.ui.activity.InvoiceManagerActivity;
import com.jalnelia.alrabex.me.ui.activity.MessageCenterActivity;
import com.jalnelia.alrabex.me.viewmodel.MeViewModel;
import com.jalnelia.alrabex.order.ui.OrderActivity;
import com.jalnelia.alrabex.utils.ImgUtils;
import com.jalnelia.alrabex.utils.StudentListCompareUtil;

/**
 * 我的: the main student card with the number of students, the badge counts (orders, coupons,
 * unread messages) and the entries to the me screens.
 */
public class MeFragment extends MvvmBaseFragment<FragmentMeBinding, MeViewModel> implements MeViewModel.IMeView {

    /**
     * One listener serves every entry and picks the screen by the clicked view's id; an id outside
     * the nine cases does nothing.
     */
    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_student:
                    open(UserManageActivity.class);
                    break;
                case R.id.ll_order:
                    open(OrderActivity.class);
                    break;
                case R.id.ll_coupon:
                    open(CouponActivity.class);
                    break;
                case R.id.ll_message:
                    open(MessageCenterActivity.class);
                    break;
                case R.id.rl_action:
                    open(ActionActivity.class);
                    break;
                case R.id.rl_change_class:
                    open(ChangeClassActivity.class);
                    break;
                case R.id.rl_change_course:
                    open(ChangeCourseActivity.class);
                    break;
                case R.id.rl_invoice:
                    open(InvoiceManagerActivity.class);
                    break;
                case R.id.rl_setting:
                    open(SettingActivity.class);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public MeViewModel getViewModel() {
        return new MeViewModel();
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    protected void onRetryBtnClick(View view) {
        getData();
    }

    @Override
    protected void init() {
        // Each view here must match one of the ids in the listener's switch, or its click falls to
        // the default case and is ignored.
        View[] entries = {viewDataBinding.rlStudent, viewDataBinding.llOrder, viewDataBinding.llCoupon,
                viewDataBinding.llMessage, viewDataBinding.rlAction, viewDataBinding.rlChangeClass,
                viewDataBinding.rlChangeCourse, viewDataBinding.rlInvoice, viewDataBinding.rlSetting};
        for (View entry : entries) {
            entry.setOnClickListener(onClickListener);
        }
    }

    /**
     * Reloads whenever the tab is visible again: after switching tabs (onHiddenChanged) and after
     * returning from a screen opened here (onResume), so changes made there show at once.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Resume also comes while this fragment is hidden behind another tab, so the load runs
        // only when this tab is shown; onHiddenChanged covers switching back to it.
        if (!isHidden()) {
            getData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to shown reloads; hiding the tab sends no request.
        if (!hidden) {
            getData();
        }
    }

    private void getData() {
        // The stored main student is drawn at once, before any request returns, so the card is
        // filled while the account info loads.
        showMainUser();
        // The badge counts are asked for once the student list (and so the main student) is known.
        viewModel.getAccountInfo();
    }

    private void showMainUser() {
        ResponseUserInfoAndStudentList.StudentList mainUser = StudentListCompareUtil.getMainUser();
        // With no main student the card keeps whatever it showed before.
        if (mainUser == null) {
            return;
        }
        ImgUtils.setHeadImg(viewDataBinding.ivHead, mainUser.getStudentHeadImgUrl(), getContext());
        viewDataBinding.tvName.setText(mainUser.getStudentName());
        viewDataBinding.tvGrade.setText(mainUser.getGradeName());
    }

    private void open(Class<?> activity) {
        // getActivity is null once the fragment is detached, and a click then opens nothing.
        if (getActivity() != null) {
            startActivity(new Intent(getActivity(), activity));
        }
    }

    @Override
    public void onAccountInfoGetSuccess(int key) {
        // key is the student count passed as the argument of the me_student_count format string,
        // so a key of 3 fills that argument with 3.
        viewDataBinding.tvStudentCount.setText(getString(R.string.me_student_count, key));
        // Drawn again here so the card shows the main student as it stands after the account
        // request.
        showMainUser();
        ResponseUserInfoAndStudentList.StudentList mainUser = StudentListCompareUtil.getMainUser();
        // Without a main student no badge request is made, and the three badges keep their last
        // numbers.
        if (mainUser != null) {
            viewModel.getBadgeNum(mainUser.getStudentId());
        }
    }

    @Override
    public void onBadgeNumGetSuccess(ResponseBadgeCount data) {
        // A null result leaves all three badges and the shared badge state unchanged.
        if (data == null) {
            return;
        }
        viewDataBinding.bvOrder.setBadgeNum(data.getOrderCount());
        viewDataBinding.bvCoupon.setBadgeNum(data.getCouponCount());
        viewDataBinding.bvMessage.setBadgeNum(data.getUnReadMsgCount());
        // The cart count goes to the home tab's cart badge.
        BadgeObservable.getInstance().setBadgeNum(data);
    }

    /**
     * Not asked for: the unread count comes with the badge counts.
     */
    @Override
    public void onGetMessageCountSuccess(ResponseAllMessageCount responseMessageGroup) {
    }
}
