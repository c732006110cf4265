/*
 * Fetches the coupon list in one unpaged request and passes the result to every registered
 * listener that implements ICouponListener. getCouponList is only an entry point that calls load
 * with the caller's map.
 */
package com.jalnelia.alrabex.me.model;

import com.jalnelia.base.network.bean.BaseResponseData;
import com.jalnelia.base.utils.UpLoadConvertHelper;
import com.jalnelia.custom.bean.ResponseCouponListData;
import com.jalnelia.custom.observer.BaseObserver;
import com.jalnelia.alrabex.model.YytBaseModel;

import java.util.Map;

public class CouponModel<T> extends YytBaseModel<T> {

    /**
     * Takes a raw Map; its entries become the request body unchanged.
     */
    public void getCouponList(Map map) {
        load(map);
    }

    @Override
    protected void load(Map map) {
        // The response data is forwarded as received, with no null or empty check. Errors deliver
        // only the error text; the error code is dropped.
        apiSubscribe(apiStore.getCouponList(UpLoadConvertHelper.convertToRequestBody(map)),
                new BaseObserver<BaseResponseData<ResponseCouponListData>>() {
                    @Override
                    public void onSuccess(BaseResponseData<ResponseCouponListData> data) {
                        for (IBaseModelListener iBaseModelListener : mListenerArrayList) {
                            if (iBaseModelListener instanceof ICouponListener) {
                                ICouponListener listener = (ICouponListener) iBaseModelListener;
                                listener.onCouponListGetSuccess(data.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(String e, int code) {
                        for (IBaseModelListener iBaseModelListener : mListenerArrayList) {
                            if (iBaseModelListener instanceof ICouponListener) {
                                ICouponListener listener = (ICouponListener) iBaseModelListener;
                                listener.onError(e);
                            }
                        }
                    }
                });
    }

    /**
     * Listeners registered with the model that do not implement this interface receive neither
     * callback.
     */
    public interface ICouponListener extends IBaseModelListener {
        void onCouponListGetSuccess(ResponseCouponListData data);
        void onError(String message);
    }

}
