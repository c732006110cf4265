/*
 * Requests settlement data for a coupon choice and passes the outcome to registered listeners.
 * getCouponList picks one of two settlement endpoints depending on whether the map holds a
 * bigOrderId. It converts the map to a request body and subscribes through apiSubscribe. Each
 * callback walks mListenerArrayList and notifies only listeners that implement
 * ICouponChooseListener; on success it also passes back the caller's classId. refresh calls the
 * empty load, so data only arrives through explicit getCouponList calls.
 */
package com.jalnelia.alrabex.order.model;

import com.jalnelia.base.model.BaseModel;
import com.jalnelia.base.model.SuperBaseModel;
import com.jalnelia.base.network.bean.BaseResponseData;
import com.jalnelia.base.utils.UpLoadConvertHelper;
import com.jalnelia.custom.api.ApiStore;
import com.jalnelia.custom.api.YytApis;
import com.jalnelia.custom.bean.ResponseSettleData;
import com.jalnelia.custom.observer.BaseObserver;

import java.util.Map;

public class CouponChooseModel extends BaseModel<ResponseSettleData> {

    /**
     * Taken from the YytApis instance when the model is constructed; both request branches use it.
     */
    protected ApiStore apiStore = YytApis.getInstance().getApiStore();

    public void getCouponList(Map map, String classId) {
        // A non-null bigOrderId selects settlePartCourse; a missing key or a null value falls
        // through to settleCourseCart. Both branches register identical callbacks.
        if (map.get("bigOrderId") != null) {
            apiSubscribe(apiStore.settlePartCourse(UpLoadConvertHelper.convertToRequestBody(map)), new BaseObserver<BaseResponseData<ResponseSettleData>>() {
                @Override
                public void onError(String msg, int code) {
                    // Listeners of any other type registered on this model are skipped.
                    for (SuperBaseModel.IBaseModelListener listener : mListenerArrayList) {
                        if (listener instanceof ICouponChooseListener) {
                            ((ICouponChooseListener) listener).onError(msg);
                        }
                    }
                }

                @Override
                public void onSuccess(BaseResponseData<ResponseSettleData> t) {
                    // classId is echoed back unchanged so the listener can match the result to the
                    // request it made.
                    for (SuperBaseModel.IBaseModelListener listener : mListenerArrayList) {
                        if (listener instanceof ICouponChooseListener) {
                            ((ICouponChooseListener) listener).onCouponListGetSuccess(t.getData(), classId);
                        }
                    }
                }
            });
        } else {
            apiSubscribe(apiStore.settleCourseCart(UpLoadConvertHelper.convertToRequestBody(map)), new BaseObserver<BaseResponseData<ResponseSettleData>>() {
                @Override
                public void onError(String msg, int code) {
                    for (SuperBaseModel.IBaseModelListener listener : mListenerArrayList) {
                        if (listener instanceof ICouponChooseListener) {
                            ((ICouponChooseListener) listener).onError(msg);
                        }
                    }
                }

                @Override
                public void onSuccess(BaseResponseData<ResponseSettleData> t) {
                    for (SuperBaseModel.IBaseModelListener listener : mListenerArrayList) {
                        if (listener instanceof ICouponChooseListener) {
                            ((ICouponChooseListener) listener).onCouponListGetSuccess(t.getData(), classId);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void refresh() {
        load(null);
    }

    @Override
    protected void load(Map map) {

    }

    /**
     * Callback contract for getCouponList; the observer's error code is dropped and only the
     * message is passed on.
     */
    public interface ICouponChooseListener extends SuperBaseModel.IBaseModelListener {
        void onCouponListGetSuccess(ResponseSettleData data, String classId);

        void onError(String msg);
    }
}
