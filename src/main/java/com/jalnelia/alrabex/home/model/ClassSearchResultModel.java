/*
 * Pages through course search results and loads the grade list used alongside them. refresh asks
 * for page 1 and loadNexPage asks for the page held in the inherited pageNum, which each
 * successful list response moves forward. Both go through load and end in the inherited
 * loadSuccess or loadFail. Grade data goes straight to listeners that implement
 * IClassSearchResultListener.
 */
package com.jalnelia.alrabex.home.model;

import com.jalnelia.base.model.BasePageModel;
import com.jalnelia.base.network.bean.BaseResponseData;
import com.jalnelia.base.utils.UpLoadConvertHelper;
import com.jalnelia.custom.api.ApiStore;
import com.jalnelia.custom.api.YytApis;
import com.jalnelia.custom.bean.CourseCardData;
import com.jalnelia.custom.bean.ResponseClassInfoListData;
import com.jalnelia.custom.bean.ResponseGradeData;
import com.jalnelia.custom.observer.BaseObserver;

import java.util.List;
import java.util.Map;

public class ClassSearchResultModel extends BasePageModel<List<CourseCardData>> {

    protected ApiStore apiStore = YytApis.getInstance().getApiStore();

    public interface IClassSearchResultListener<T> extends IModelListener<T> {
        void onError(String message);
        void onGradeDataGetSuccess(List<ResponseGradeData> gradeData);
    }

    /**
     * Does nothing; a reload needs a params map and goes through refresh(Map).
     */
    @Override
    public void refresh() {
    }

    /**
     * Writes page "1" into the caller's map in place; a null map skips that step and the request
     * is still sent.
     */
    public void refresh(Map<String, Object> params) {
        isRefresh = true;
        if (params != null) {
            params.put("page", String.valueOf(1));
        }
        load(params);
    }

    public void getGradeData(Map<String, String> params) {
        apiSubscribe(apiStore.getGradeData(UpLoadConvertHelper.convertToRequestBody(params)), new BaseObserver<BaseResponseData<List<ResponseGradeData>>>() {
            @Override
            public void onError(String message, int code) {
                for (IBaseModelListener iBaseModelListener : mListenerArrayList) {
                    if (iBaseModelListener instanceof IClassSearchResultListener) {
                        ((IClassSearchResultListener) iBaseModelListener).onError(message);
                    }
                }
            }

            @Override
            public void onSuccess(BaseResponseData<List<ResponseGradeData>> data) {
                for (IBaseModelListener iBaseModelListener : mListenerArrayList) {
                    if (iBaseModelListener instanceof IClassSearchResultListener) {
                        ((IClassSearchResultListener) iBaseModelListener).onGradeDataGetSuccess(data.getData());
                    }
                }
            }
        });
    }

    /**
     * Trace: a successful refresh leaves pageNum at 2, so this sends page 2, and its success sets
     * pageNum to 3. The error handler leaves pageNum unchanged, so after a failure the same page
     * is requested again.
     */
    public void loadNexPage(Map<String, Object> params) {
        isRefresh = false;
        if (params != null) {
            params.put("page", String.valueOf(pageNum));
        }
        load(params);
    }

    @Override
    protected void load(Map params) {
        // isRefresh is captured when the request is sent, so each response is handled as the kind
        // of call that sent it.
        final boolean requestIsRefresh = isRefresh;
        apiSubscribe(apiStore.getClassInfoList(UpLoadConvertHelper.convertToRequestBody(params)), new BaseObserver<BaseResponseData<ResponseClassInfoListData>>() {
            @Override
            public void onError(String message, int code) {
                loadFail(message, requestIsRefresh);
            }

            @Override
            public void onSuccess(BaseResponseData<ResponseClassInfoListData> data) {
                // Set to 2 after a refresh because page 1 has just arrived; otherwise it moves one
                // past the page received.
                pageNum = requestIsRefresh ? 2 : pageNum + 1;
                boolean hasNextPage = false;
                // A non-empty list always counts as having more, so paging stops only after a
                // request returns an empty or null list. The second loadSuccess argument is always
                // the inverse of the fourth.
                if (data.getData().getList() != null && data.getData().getList().size() > 0) {
                    hasNextPage = true;
                }
                loadSuccess(data.getData().getList(), !hasNextPage, requestIsRefresh, hasNextPage);
            }
        });
    }
}
