/*
 * Loads evaluation data for the given parameters and hands the result, or the error message, to
 * each registered listener that implements IEvaluationListener; other listeners are skipped.
 */
package com.jalnelia.alrabex.home.model;

import com.jalnelia.base.network.bean.BaseResponseData;
import com.jalnelia.base.utils.UpLoadConvertHelper;
import com.jalnelia.custom.bean.ResponseEvaluationData;
import com.jalnelia.custom.observer.BaseObserver;
import com.jalnelia.alrabex.model.YytBaseModel;

import java.util.Map;

public class EvaluationModel<T> extends YytBaseModel<T> {

    /**
     * Carries only the message; the numeric code from the observer is dropped.
     */
    public interface IEvaluationListener extends IBaseModelListener {

        void onError(String message);

        void onEvaluationDataGetSuccess(ResponseEvaluationData evaluationData);
    }

    /**
     * This request does not use load, so no inherited success handler sees the result; the
     * response payload goes to listeners as it is.
     */
    public void getEvaluationData(Map params) {
        apiSubscribe(apiStore.getEvaluationList(UpLoadConvertHelper.convertToRequestBody(params)), new BaseObserver<BaseResponseData<ResponseEvaluationData>>() {
            @Override
            public void onError(String message, int code) {
                for (IBaseModelListener iBaseModelListener : mListenerArrayList) {
                    if (iBaseModelListener instanceof IEvaluationListener) {
                        ((IEvaluationListener) iBaseModelListener).onError(message);
                    }
                }
            }

            @Override
            public void onSuccess(BaseResponseData<ResponseEvaluationData> data) {
                for (IBaseModelListener iBaseModelListener : mListenerArrayList) {
                    if (iBaseModelListener instanceof IEvaluationListener) {
                        ((IEvaluationListener) iBaseModelListener).onEvaluationDataGetSuccess(data.getData());
                    }
                }
            }
        });
    }
}
