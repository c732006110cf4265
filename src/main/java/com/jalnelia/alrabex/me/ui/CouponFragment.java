/*
 * Shows a single coupon list in a RecyclerView, as one page of CouponActivity's pager. The list
 * and type must be set through setDataAndType before init runs, because init passes both straight
 * into CouponRvAdapter. There is no view model and no request of its own. A tap on a rule child
 * view reports the coupon's id and position to the adapter through clickOpenItemId; a tap on the
 * transfer child view opens the transfer page for that coupon.
 */
package com.jalnelia.alrabex.me.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnelia.base.fragment.MvvmBaseFragment;
import com.jalnelia.base.viewmodel.IMvvmBaseViewModel;
import com.jalnelia.custom.bean.ResponseCouponListData;
import com.jalnelia.custom.constant.Constant;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.adapter.CouponRvAdapter;
import com.jalnelia.alrabex.databinding.FragmentCouponBinding;
import com.jalnelia.alrabex.loadservice.CallbackDataManager;
import com.jalnelia.alrabex.loadservice.DefaultEmptyCallBack;
import com.jalnelia.webview.ui.WebActivity;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class CouponFragment extends MvvmBaseFragment<FragmentCouponBinding, IMvvmBaseViewModel> {


    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    protected void onRetryBtnClick(View v) {

    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupon;
    }

    /**
     * Set by the activity and may be null; init treats null the same as an empty list.
     */
    private List<ResponseCouponListData.CouponListBean> couponListBeans;
    private int couponType;

    /**
     * Must be called before init; the shown code does not read these values again once the adapter
     * has been built.
     */
    public void setDataAndType(List<ResponseCouponListData.CouponListBean> couponListBeans,
                               int couponType) {
        this.couponListBeans = couponListBeans;
        this.couponType = couponType;
    }

    private CouponRvAdapter couponRvAdapter;

    @Override
    public IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void init() {
        setLoadSir(viewDataBinding.rvCoupon);
        viewDataBinding.rvCoupon.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives the list and type exactly as given, so a null list is passed
        // through unchanged.
        couponRvAdapter = new CouponRvAdapter(R.layout.item_coupon, couponListBeans, couponType);
        couponRvAdapter.setOnItemChildClickListener(onItemChildClickListener);
        // A blank header, 17 dp tall, adds spacing above the first coupon; the width of -2 is
        // WRAP_CONTENT.
        View headView = new View(getContext());
        headView.setLayoutParams(new RecyclerView.LayoutParams(-2,
                AutoSizeUtils.dp2px(getContext(), 17)));
        couponRvAdapter.addHeaderView(headView);
        viewDataBinding.rvCoupon.setAdapter(couponRvAdapter);

        // Chooses between the empty page and the list: a null list and a list of size 0 both show
        // the empty page.
        if (couponListBeans == null || couponListBeans.size() == 0) {
            showRefreshEmpty();
        } else {
            showContent(false);
        }
    }

    @Override
    public void showRefreshEmpty() {
        // Puts coupon-specific text and image on the shared CallbackDataManager before
        // DefaultEmptyCallBack is shown. The callback is only shown when mLoadService is non-null,
        // but the text is stored either way.
        String emptyText = "暂无优惠券哦～";
        CallbackDataManager.INSTANCE.setCustomData(emptyText, R.mipmap.image_coupon_empty);
        if (mLoadService != null) {
            mLoadService.showCallback(DefaultEmptyCallBack.class);
        }
        stopRefreshView(false);
    }

    private OnItemChildClickListener onItemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // position is the adapter position, so getItem(position) returns the coupon on the
            // tapped row.
            switch (view.getId()) {
                case R.id.tv_detail_rule:
                    //点击时更改数据
                    couponRvAdapter.clickOpenItemId(couponRvAdapter.getItem(position).getId(), position);
                    break;
                case R.id.tv_turn:
                    //点击转让按钮需要打开转让平台
                    WebActivity.openAct(getActivity(), Constant.URL_COUPON_TURN + "?couponId=" +
                            couponRvAdapter.getItem(position).getId(), "示例学堂", false, null);
                    break;
                default:
                    break;
            }
        }
    };
}
