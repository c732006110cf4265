/*
 * Loads the payment result of one big order and reports it through the base model's loadSuccess
 * and loadFail. The order id and zero-pay flag are fixed at construction and sent on every load.
 * refresh passes null, which load ignores by building its own map.
 */
package com.jalnelia.alrabex.order.model;

import com.jalnelia.base.model.BaseModel;
import com.jalnelia.base.network.bean.BaseResponseData;
import com.jalnelia.base.utils.UpLoadConvertHelper;
import com.jalnelia.custom.api.ApiStore;
import com.jalnelia.custom.api.YytApis;
import com.jalnelia.custom.bean.ResponsePayResult;
import com.jalnelia.custom.observer.BaseObserver;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PayResultModel extends BaseModel<ResponsePayResult> {
    private String bigOrderId;
    private boolean whetherZeroPay;

    protected ApiStore apiStore;

    public PayResultModel(String bigOrderId, boolean whetherZeroPay) {
        this.bigOrderId = bigOrderId;
        this.whetherZeroPay = whetherZeroPay;
        apiStore = YytApis.getInstance().getApiStore();
    }

    @Override
    public void refresh() {
        load(null);
    }

    @Override
    protected void load(Map map) {
        map = new HashMap();
        map.put("bigOrderId", bigOrderId);
        map.put("whetherZeroPay", whetherZeroPay);
        // delay holds each successful emission for 1000 ms before onSuccess runs, so the result
        // reaches the screen at least one second after the response.
        apiSubscribe(apiStore.getPayResult(UpLoadConvertHelper.convertToRequestBody(map)).delay(1000L, TimeUnit.MILLISECONDS), new BaseObserver<BaseResponseData<ResponsePayResult>>() {
            @Override
            public void onSuccess(BaseResponseData<ResponsePayResult> t) {
                // Only the payload goes to loadSuccess; the response wrapper is dropped here.
                loadSuccess(t.getData());
            }

            @Override
            public void onError(String msg, int code) {
                loadFail(msg);
            }
        });
    }
}
