/*
 * Loads school detail pages for one campus and grade. setInfo stores both values, and refresh or
 * loadNexPage builds a new parameter map from them plus the page number before calling load.
 * setInfo has to be called first, or null values are put into the map. load captures isRefresh at
 * send time; on success it moves the inherited pageNum forward and reports whether the page held
 * any items.
 */
package com.jalnelia.alrabex.home.model;

import com.jalnelia.base.model.BasePageModel;
import com.jalnelia.base.network.bean.BaseResponseData;
import com.jalnelia.base.utils.UpLoadConvertHelper;
import com.jalnelia.custom.api.ApiStore;
import com.jalnelia.custom.api.YytApis;
import com.jalnelia.custom.bean.ResponseSchoolDetailData;
import com.jalnelia.custom.observer.BaseObserver;

import java.util.HashMap;
import java.util.Map;

public class SchoolDetailModel extends BasePageModel<ResponseSchoolDetailData> {
    protected ApiStore apiStore = YytApis.getInstance().getApiStore();
    private String campusId;
    private String grade;

    @Override
    public void refresh() {
        // The first page is always sent; pageNum is left for onSuccess to reset.
        isRefresh = true;
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(1));
        params.put("campusId", campusId);
        params.put("grade", grade);
        load(params);
    }


    public void setInfo(String campusId, String grade) {
        this.campusId = campusId;
        this.grade = grade;
    }

    /**
     * Sends the current pageNum without advancing it; only a successful reply moves the counter
     * on.
     */
    public void loadNexPage() {
        this.isRefresh = false;
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(pageNum));
        params.put("campusId", campusId);
        params.put("grade", grade);
        load(params);
    }

    @Override
    protected void load(Map map) {
        // Captured so the callback uses the mode of this request even if refresh or loadNexPage
        // runs again before the reply.
        final boolean requestIsRefresh = isRefresh;
        apiSubscribe(apiStore.getSchoolDetail(UpLoadConvertHelper.convertToRequestBody(map))
                , new BaseObserver<BaseResponseData<ResponseSchoolDetailData>>() {
                    @Override
                    public void onError(String msg, int code) {
                        loadFail(msg, requestIsRefresh);
                    }

                    @Override
                    public void onSuccess(BaseResponseData<ResponseSchoolDetailData> responseData) {
                        pageNum = requestIsRefresh ? 2 : pageNum + 1;
                        // The page counts as non-empty only when the data, its commonPage and that
                        // page's list all exist and the list has at least one item. An empty page
                        // makes isSuccess false and its negation, passed as the second argument,
                        // true.
                        boolean isSuccess = responseData.getData() != null
                                && responseData.getData().getCommonPage() != null
                                && responseData.getData().getCommonPage().getList() != null
                                && responseData.getData().getCommonPage().getList().size() > 0;
                        loadSuccess(responseData.getData(), !isSuccess, requestIsRefresh, isSuccess);
                    }
                });
    }

}
