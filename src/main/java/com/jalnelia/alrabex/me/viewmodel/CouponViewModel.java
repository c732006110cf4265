/*
 * Requests one student's coupon list and hands the result to the attached view. getCouponList
 * wraps the id in a one-entry parameter map for CouponModel, which reports back through
 * onCouponListGetSuccess or onError on this object.
 */
package com.jalnelia.alrabex.me.viewmodel;

import com.jalnelia.base.utils.ToastHelper;
import com.jalnelia.base.view.IBaseView;
import com.jalnelia.base.viewmodel.MvvmBaseViewModel;
import com.jalnelia.custom.bean.ResponseCouponListData;
import com.jalnelia.alrabex.me.model.CouponModel;

import java.util.HashMap;
import java.util.Map;

public class CouponViewModel extends MvvmBaseViewModel<CouponViewModel.ICouponView, CouponModel>
    implements CouponModel.ICouponListener {

    /**
     * Registers itself with the model it creates, so the model's results come back to the
     * callbacks below.
     */
    public CouponViewModel() {
        model = new CouponModel();
        model.register(this);
    }

    public void getCouponList(String studentId) {
        Map<String, String> param = new HashMap<>();
        param.put("studentId", studentId);
        model.getCouponList(param);
    }

    @Override
    public void onCouponListGetSuccess(ResponseCouponListData responseCouponListData) {
        // The view switches to its content state before it receives the coupon data.
        getPageView().showContent(false);
        getPageView().onCouponListGetSuccess(responseCouponListData);
    }

    @Override
    public void onError(String s) {
        ToastHelper.showShortToast(s);
        // Besides the toast, the same message is passed to the view's refresh-error state.
        getPageView().showRefreshError(s);
    }

    public interface ICouponView extends IBaseView {
        void onCouponListGetSuccess(ResponseCouponListData responseCouponListData);
    }
}
