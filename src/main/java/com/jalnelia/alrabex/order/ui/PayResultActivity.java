/*
 * Shows the outcome of a payment for one big order. openAct passes the order id, total fee and
 * zero-pay flag as extras; getViewModel reads them and builds PayResultViewModel. init shows the
 * fee and requests the result. The scroll view sv is hidden while loading and shown again with
 * content, and a failed load shows an empty-style callback with a fixed order-status message. On
 * success the course names and order numbers are listed one per line, and the buttons lead home,
 * to the invite page or to the order detail.
 */
package com.jalnelia.alrabex.order.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnelia.base.activity.MvvmBaseActivity;
import com.jalnelia.custom.bean.ResponsePayResult;
import com.jalnelia.custom.constant.Constant;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.databinding.ActivityPayResultBinding;
import com.jalnelia.alrabex.home.ui.MainActivity;
import com.jalnelia.alrabex.loadservice.CallbackDataManager;
import com.jalnelia.alrabex.loadservice.DefaultEmptyCallBack;
import com.jalnelia.alrabex.order.viewmodel.PayResultViewModel;
import com.jalnelia.alrabex.utils.CourseCardUtils;
import com.jalnelia.webview.ui.WebActivity;

public class PayResultActivity extends MvvmBaseActivity<ActivityPayResultBinding, PayResultViewModel> implements PayResultViewModel.IPayResultView {
    private TextView tv_title;
    private RelativeLayout rl_back;
    private String bigOrderId;
    private String totalFee;
    private boolean whetherZeroPay;//是否0元购买


    public static void openAct(Context context, String bigOrderId, String totalFee, boolean whetherZeroPay) {
        Intent intent = new Intent(context, PayResultActivity.class);
        intent.putExtra("bigOrderId", bigOrderId);
        intent.putExtra("totalFee", totalFee);
        // The flag is stored under the key isZeroPay; getViewModel reads that key with false as
        // its default.
        intent.putExtra("isZeroPay", whetherZeroPay);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        rl_back = findViewById(R.id.rl_back);
        tv_title = findViewById(com.velnovio.video.R.id.tv_title);
        tv_title.setText("");

        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View control) {
                finish();
            }
        });

        setLoadSir(viewDataBinding.sv);

        viewDataBinding.tvGoHome.setOnClickListener(onClickListener);
        viewDataBinding.tvGoOrder.setOnClickListener(onClickListener);
        viewDataBinding.ivOldLeadNew.setOnClickListener(onClickListener);

        // Shows the fee handed in by the caller, not an amount taken from the payment result.
        viewDataBinding.tvPrice.setText(CourseCardUtils.getCourseCardMoney(null, totalFee));
        getData();
    }


    @Override
    public void showLoadingDialog() {
        super.showLoadingDialog();
        // Hiding sv keeps the unfilled fields out of view until showContent makes it visible
        // again.
        viewDataBinding.sv.setVisibility(View.GONE);
    }

    @Override
    public void showContent(boolean noMore) {
        super.showContent(noMore);
        viewDataBinding.sv.setVisibility(View.VISIBLE);
    }

    @Override
    public void setStatusBar() {
        // Transparent status bar at alpha 0 with light mode set, so the page content runs under
        // it.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);

    }

    @Override
    public void showRefreshError(String msg) {
        // The empty callback is reused for errors. The msg argument is ignored, and a fixed
        // message with the error icon is shown instead.
        CallbackDataManager.INSTANCE.setCustomData("订单状态获取失败，请重新加载或到我的订单查看订单状态", R.mipmap.image_error_icon);
        if (mLoadService != null) {
            mLoadService.showCallback(DefaultEmptyCallBack.class);
        }
        stopRefreshView(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onRetryBtnClick(View v) {
        getData();
    }


    /**
     * Entering the loading state first hides sv before the request starts; retry also comes
     * through here.
     */
    private void getData() {
        showLoadingDialog();
        viewModel.getPayResult();
    }


    @Override
    protected PayResultViewModel getViewModel() {
        // The extras are read here rather than in init because the view model needs the order id
        // and zero-pay flag when it is constructed.
        bigOrderId = getIntent().getStringExtra("bigOrderId");
        totalFee = getIntent().getStringExtra("totalFee");
        whetherZeroPay = getIntent().getBooleanExtra("isZeroPay", false);
        return new PayResultViewModel(bigOrderId, whetherZeroPay);
    }

    @Override
    public void onPayResultSuccess(ResponsePayResult data) {
        // showFlag controls only the invite banner ivOldLeadNew.
        if (data.isShowFlag()) {
            viewDataBinding.ivOldLeadNew.setVisibility(View.VISIBLE);
        } else {
            viewDataBinding.ivOldLeadNew.setVisibility(View.GONE);
        }

        // One builder serves both lists and is cleared between them; a null list leaves its field
        // empty. For example, names X and Y become X, a line break, then Y, with no break after
        // the last.
        StringBuilder stringBuilder = new StringBuilder();
        if (data.getClassNames() != null) {
            int size = data.getClassNames().size();
            for (int i = 0; i < size; i++) {
                stringBuilder.append(data.getClassNames().get(i));
                if (i != size - 1) {
                    stringBuilder.append("\n");
                }
            }
        }
        viewDataBinding.tvCourse.setText(stringBuilder.toString());
        stringBuilder.delete(0, stringBuilder.length());
        if (data.getOrderNos() != null) {
            int size = data.getOrderNos().size();
            for (int i = 0; i < size; i++) {
                stringBuilder.append(data.getOrderNos().get(i));
                if (i != size - 1) {
                    stringBuilder.append("\n");
                }
            }
        }
        viewDataBinding.tvOrder.setText(stringBuilder.toString());
        viewDataBinding.tvPayTime.setText(data.getPayTime());
        // The order button shows for zero or one order number and is hidden for two or more.
        viewDataBinding.tvGoOrder.setVisibility(data.getOrderNos() == null || data.getOrderNos().size() <= 1 ? View.VISIBLE : View.GONE);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_go_home:
                    startActivity(new Intent(PayResultActivity.this, MainActivity.class));
                    // finish removes this screen so that back does not return to the result.
                    finish();
                    break;
                case R.id.iv_old_lead_new:
                    // Opens the invite URL from Constant in the web screen while this screen stays
                    // open.
                    WebActivity.openAct(PayResultActivity.this, Constant.URL_INVITE, "示例学堂", false, null);
                    break;
                case R.id.tv_go_order:
                    // Order detail opens by the big order id, then this screen closes.
                    OrderDetailBaseActivity.Companion.openAct(PayResultActivity.this, bigOrderId);
                    finish();
                    break;
            }
        }
    };

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_result;
    }
}
