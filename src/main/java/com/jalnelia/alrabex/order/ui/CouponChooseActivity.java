/*
 * Screen that lets the user toggle coupons for a settlement and shows the selected count and
 * amount. Each tap on a selectable or already selected coupon rebuilds the set of selected ids
 * from the adapter and flips the tapped one. It then asks CouponChooseViewModel to resettle. The
 * answer arrives through onCouponListGet, which refills the adapter, or through
 * onCouponListGetFail. Between requests, the adapter's current data is what records the selection.
 * init must build the adapter before the first getData, because getData reads it.
 */
package com.jalnelia.alrabex.order.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnelia.base.activity.MvvmBaseActivity;
import com.jalnelia.base.utils.MoneyFormatUtils;
import com.jalnelia.custom.bean.ResponseSettleData;
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.adapter.CouponChooseRvAdapter;
import com.jalnelia.alrabex.databinding.ActivityCouponChooseBinding;
import com.jalnelia.alrabex.loadservice.CallbackDataManager;
import com.jalnelia.alrabex.loadservice.DefaultEmptyCallBack;
import com.jalnelia.alrabex.order.viewmodel.CouponChooseViewModel;
import com.jalnelia.alrabex.utils.StudentListCompareUtil;

import java.util.ArrayList;
import java.util.List;

public class CouponChooseActivity extends MvvmBaseActivity<ActivityCouponChooseBinding, CouponChooseViewModel> implements CouponChooseViewModel.ICouponChooseView {
    private TextView tv_title;
    private RelativeLayout rl_back;

    private String bigOrderId;//大订单Id
    private CouponChooseRvAdapter couponChooseRvAdapter;
    private List<ResponseSettleData.FindCloseAccountVoListBean.CouponInfoVoBean.CouponVosBean> couponVosBeans;//优惠券列表
    private String classId;//提交结算的课程Id
    private ResponseUserInfoAndStudentList.StudentList mainUser;//主账号信息


    /**
     * bigOrderId and classId travel as extras, and init reads them back under the same keys, so a
     * key change must be made in both places.
     */
    public static void openAct(Context context, String bigOrderId, String classId) {
        Intent intent = new Intent(context, CouponChooseActivity.class);
        intent.putExtra("bigOrderId", bigOrderId);
        intent.putExtra("extra_class_id", classId);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        rl_back = findViewById(R.id.rl_back);
        tv_title = findViewById(com.velnovio.video.R.id.tv_title);
        tv_title.setText("选择优惠券");

        rl_back.setOnClickListener(onClickListener);
        viewDataBinding.tvConfirm.setOnClickListener(onClickListener);
        bigOrderId = getIntent().getStringExtra("bigOrderId");
        classId = getIntent().getStringExtra("extra_class_id");

        // llContent is the view handed to the load-state setup that showRefreshEmpty and the error
        // display later act on.
        setLoadSir(viewDataBinding.llContent);

        viewDataBinding.rvCoupon.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; only onCouponListGet fills the list.
        couponChooseRvAdapter = new CouponChooseRvAdapter(R.layout.item_coupon_choose, null);
        couponChooseRvAdapter.setOnItemChildClickListener(onItemChildClickListener);
        couponChooseRvAdapter.setOnItemClickListener(onItemClickListener);
        viewDataBinding.rvCoupon.setAdapter(couponChooseRvAdapter);

        mainUser = StudentListCompareUtil.getMainUser();
        // The first request goes out with no coupon id while the adapter is still empty.
        getData(null);
    }

    /**
     * 切换指定优惠券的选中状态后重新获取结算数据
     *
     * @param couponGrantInfoId 被点击的优惠券Id
     */
    private void getData(String couponGrantInfoId) {
        showLoadingDialog();
        // Stays null while the adapter is empty, as on the first load before any coupon list has
        // arrived.
        List<String> couponIdList = null;
        if (couponChooseRvAdapter.getData() != null && couponChooseRvAdapter.getData().size() > 0) {
            couponIdList = new ArrayList<>();
            for (ResponseSettleData.FindCloseAccountVoListBean.CouponInfoVoBean.CouponVosBean couponVosBean : couponChooseRvAdapter.getData()) {
                if (couponVosBean.isWhetherSelected()) {
                    couponIdList.add(couponVosBean.getCouponGrantInfoId());
                }
            }

            // remove returns true only if the tapped id was already selected, so that id is
            // dropped. Otherwise it is appended. For example, with [A, B] selected, tapping B
            // sends [A] and tapping C sends [A, B, C].
            if (!couponIdList.remove(couponGrantInfoId)) {
                //已选中则取消，未选中则添加
                couponIdList.add(couponGrantInfoId);
            }
        }


        // A missing main user sends an empty student id instead of failing.
        viewModel.getPayResult(mainUser == null ? "" : mainUser.getStudentId(), bigOrderId, classId, couponIdList);
    }


    @Override
    public void showRefreshEmpty() {
        // The coupon-specific text and image go into the shared CallbackDataManager instance
        // before the empty callback is shown.
        CallbackDataManager.INSTANCE.setCustomData("暂无优惠券哦～", R.mipmap.image_coupon_empty);
        if (mLoadService != null) {
            mLoadService.showCallback(DefaultEmptyCallBack.class);
        }
        stopRefreshView(false);
    }

    @Override
    protected void onRetryBtnClick(View v) {
        getData(null);
    }

    @Override
    protected CouponChooseViewModel getViewModel() {
        return new CouponChooseViewModel();
    }

    @Override
    public void onCouponListGet(ResponseSettleData.FindCloseAccountVoListBean.CouponInfoVoBean couponVoBean) {
        // Keeps the last received list, whose nullness onCouponListGetFail uses to tell a
        // first-load failure from a failed toggle.
        couponVosBeans = couponVoBean.getCouponVos();
        couponChooseRvAdapter.setList(couponVosBeans);
        // Counts the coupons the server marks as selected. For example, three coupons with two
        // selected put 2 into the coupon_choose format.
        int couponCount = 0;
        for (ResponseSettleData.FindCloseAccountVoListBean.CouponInfoVoBean.CouponVosBean vosBean : couponVoBean.getCouponVos()) {
            if (vosBean.isWhetherSelected()) {
                couponCount++;
            }
        }

        viewDataBinding.tvSelectCount.setText(String.format(getString(R.string.coupon_choose), couponCount));
        viewDataBinding.tvPrice.setText(MoneyFormatUtils.getMallMoneySpan(couponVoBean.getCouponAmount(), 12, 20, 12));
    }

    @Override
    public void onCouponListGetFail() {
        // Before any list has arrived, the full error view is shown. After that, a failed toggle
        // keeps the previous list on screen and only stops the refresh state.
        if (couponVosBeans == null) showRefreshError(null);
        else stopRefreshView(false);
    }

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            // Taps on coupons that are neither optional nor selected are ignored, so an
            // unavailable coupon can't be added but a selected one can still be removed.
            if (couponChooseRvAdapter.getItem(position).isWhetherOptional() || couponChooseRvAdapter.getItem(position).isWhetherSelected()) {
                getData(couponChooseRvAdapter.getItem(position).getCouponGrantInfoId());
            }
        }
    };

    private OnItemChildClickListener onItemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Only the rule-detail child reacts; the adapter is told the coupon id and position
            // whose rules to open.
            if (view.getId() == R.id.tv_detail_rule) {
                couponChooseRvAdapter.clickOpenItemId(couponChooseRvAdapter.getItem(position).getCouponGrantInfoId(), position);
            }
        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            // Confirm only closes the screen, like back; this listener passes no selection back.
            if (id == R.id.rl_back || id == com.velnovio.video.R.id.tv_confirm) {
                finish();
            }
        }
    };

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        // No pull-to-refresh layout on this screen.
        return null;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_choose;
    }
}
