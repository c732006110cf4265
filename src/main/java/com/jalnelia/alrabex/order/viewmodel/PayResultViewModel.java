/*
 * Polls for an order's payment result until the response lists order numbers or ten seconds have
 * passed since construction. The constructor builds the model for the order and registers itself
 * as its listener, then records the start time. getPayResult triggers a refresh. While still
 * inside the window, both callbacks request again right away, and initTime is never reset.
 */
package com.jalnelia.alrabex.order.viewmodel;

import com.jalnelia.base.model.BaseModel;
import com.jalnelia.base.utils.ToastHelper;
import com.jalnelia.base.view.IBaseView;
import com.jalnelia.base.viewmodel.MvvmBaseViewModel;
import com.jalnelia.custom.bean.ResponsePayResult;
import com.jalnelia.alrabex.order.model.PayResultModel;

public class PayResultViewModel extends MvvmBaseViewModel<PayResultViewModel.IPayResultView, PayResultModel> implements BaseModel.IModelListener<ResponsePayResult> {
    /**
     * Creation time in milliseconds that marks the start of the polling window.
     */
    private long initTime;

    public PayResultViewModel(String bigOrderId, boolean whetherZeroPay) {
        this.model = new PayResultModel(bigOrderId, whetherZeroPay);
        model.register(this);
        initTime = System.currentTimeMillis();
    }

    public void getPayResult() {
        model.refresh();
    }

    @Override
    public void onLoadSuccess(ResponsePayResult data) {
        if (data.getOrderNos() != null && data.getOrderNos().size() > 0) {
            getPageView().showContent(false);
            getPageView().onPayResultSuccess(data);
        } else {
            // keep polling for up to 10 seconds after creation
            long currentTime = System.currentTimeMillis();
            if ((currentTime - initTime) <= 10000) {
                getPayResult();
            } else {
                // The window ran out without order numbers, so the page gets an error with an
                // empty message.
                getPageView().showRefreshError("");
            }
        }
    }

    @Override
    public void onLoadFail(String msg) {
        long currentTime = System.currentTimeMillis();
        // For example, a failure 9,500 ms after creation retries, while one at 10,001 ms shows a
        // toast and the error.
        if ((currentTime - initTime) <= 10000) {
            getPayResult();
        } else {
            ToastHelper.showShortToast(msg);
            getPageView().showRefreshError(msg);
        }
    }

    public interface IPayResultView extends IBaseView {
        void onPayResultSuccess(ResponsePayResult data);
    }
}
