/*
 * Fetches the coupons usable for one class of an order and tells the page to show them or an empty
 * state. The constructor creates the model and registers itself as its listener. getPayResult
 * sends the request, and the model answers through onCouponListGetSuccess or onError. The class id
 * travels with the request so the success callback can pick the matching settlement entry.
 */
package com.jalnelia.alrabex.order.viewmodel;

import com.jalnelia.base.utils.ToastHelper;
import com.jalnelia.base.view.IBaseView;
import com.jalnelia.base.viewmodel.MvvmBaseViewModel;
import com.jalnelia.custom.bean.ResponseSettleData;
import com.jalnelia.alrabex.order.model.CouponChooseModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponChooseViewModel extends MvvmBaseViewModel<CouponChooseViewModel.ICouponChooseView, CouponChooseModel> implements CouponChooseModel.ICouponChooseListener {
    public CouponChooseViewModel() {
        this.model = new CouponChooseModel();
        model.register(this);
    }

    /**
     * Builds the request map from the ids; the given orderItemIds list is sent under the key
     * couponIds, and classId also goes to the model separately for the callback.
     */
    public void getPayResult(String studentId, String bigOrderId, String classId,List<String> orderItemIds){
        Map<String,Object> params = new HashMap<>();
        params.put("studentId",studentId);
        params.put("bigOrderId",bigOrderId);
        params.put("classId",classId);
        params.put("couponIds",orderItemIds);
        model.getCouponList(params,classId);
    }

    @Override
    public void onCouponListGetSuccess(ResponseSettleData data,String classId) {
        ResponseSettleData.FindCloseAccountVoListBean.CouponInfoVoBean couponInfoVoList = null;
        if(data != null && data.getFindCloseAccountVoList() != null){
            // only the first entry matching the class is considered
            for (ResponseSettleData.FindCloseAccountVoListBean item:data.getFindCloseAccountVoList()){
                // classId must not be null here, because equals is called on it for each entry
                // until one matches.
                if(classId.equals(item.getClassId())){
                    if(item.getCouponInfoVo()!=null) couponInfoVoList = item.getCouponInfoVo();
                    break;
                }
            }
        }
        // A match whose coupon list is null or empty is treated the same as no match, so the page
        // shows its empty state.
        if (couponInfoVoList != null && couponInfoVoList.getCouponVos() != null && couponInfoVoList.getCouponVos().size() >0) {
            getPageView().showContent(false);
            getPageView().onCouponListGet(couponInfoVoList);
        } else {
            getPageView().showRefreshEmpty();
        }
    }

    @Override
    public void onError(String msg) {
        // A failure shows the message as a toast and then lets the page handle the failed load.
        ToastHelper.showShortToast(msg);
        getPageView().onCouponListGetFail();
    }

    public interface ICouponChooseView extends IBaseView {
        void onCouponListGet(ResponseSettleData.FindCloseAccountVoListBean.CouponInfoVoBean data);
        void onCouponListGetFail();
    }
}
