/*
 * Loads and clears the user's course search history, reporting both results to each registered
 * listener that implements IClassSearchListener. Unlike the paged models, load sends its result
 * straight to those listeners rather than through an inherited success handler. The apiStore used
 * here is inherited rather than declared in this class.
 */
package com.jalnelia.alrabex.home.model;

import com.jalnelia.base.network.bean.BaseResponseData;
import com.jalnelia.base.utils.UpLoadConvertHelper;
import com.jalnelia.custom.bean.ResponseSearchHistoryData;
import com.jalnelia.custom.observer.BaseNoDataObserver;
import com.jalnelia.alrabex.model.YytBaseModel;

import java.util.List;
import java.util.Map;

public class ClassSearchModel<T> extends YytBaseModel<T> {

    /**
     * A failed load and a failed clear both arrive through this onError, so a listener sees them
     * the same way.
     */
    public interface IClassSearchListener extends IBaseModelListener {
        void onError(String message);
        void onSearchHistoryDataGetSuccess(List<ResponseSearchHistoryData> searchHistoryData);
        void onSearchHistoryDataCleanGetSuccess();
    }

    /**
     * The public entry for the history request; it only forwards the map to load.
     */
    public void getSearchHistoryData(Map params) {
        load(params);
    }

    @Override
    protected void load(Map params) {
        apiSubscribe(apiStore.getSearchHistoryInfo(UpLoadConvertHelper.convertToRequestBody(params)), new BaseNoDataObserver<BaseResponseData<List<ResponseSearchHistoryData>>>() {
            @Override
            public void onError(String message, int code) {
                for (IBaseModelListener iBaseModelListener : mListenerArrayList) {
                    if (iBaseModelListener instanceof IClassSearchListener) {
                        ((IClassSearchListener) iBaseModelListener).onError(message);
                    }
                }
            }

            @Override
            public void onSuccess(BaseResponseData<List<ResponseSearchHistoryData>> data) {
                for (IBaseModelListener iBaseModelListener : mListenerArrayList) {
                    if (iBaseModelListener instanceof IClassSearchListener) {
                        ((IClassSearchListener) iBaseModelListener).onSearchHistoryDataGetSuccess(data.getData());
                    }
                }
            }
        });
    }

    public void cleanSearchHistory(Map params) {
        // Uses a raw observer and ignores the response body; success is signalled with no data, so
        // a caller that wants the emptied list must request the history again.
        apiSubscribe(apiStore.cleanSearchHistoryInfo(UpLoadConvertHelper.convertToRequestBody(params)), new BaseNoDataObserver() {
            @Override
            public void onError(String message, int code) {
                for (IBaseModelListener iBaseModelListener : mListenerArrayList) {
                    if (iBaseModelListener instanceof IClassSearchListener) {
                        ((IClassSearchListener) iBaseModelListener).onError(message);
                    }
                }
            }

            @Override
            public void onSuccess(BaseResponseData data) {
                for (IBaseModelListener iBaseModelListener : mListenerArrayList) {
                    if (iBaseModelListener instanceof IClassSearchListener) {
                        ((IClassSearchListener) iBaseModelListener).onSearchHistoryDataCleanGetSuccess();
                    }
                }
            }
        });
    }
}
