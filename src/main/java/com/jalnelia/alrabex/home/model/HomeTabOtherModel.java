/*
 * Loads a paged list of course cards. refresh(params) and loadNexPage(params) set the inherited
 * isRefresh flag and the page number, then call load. When a request succeeds, load moves the
 * inherited pageNum forward, so the page that loadNexPage sends depends on how many earlier loads
 * succeeded.
 */
package com.jalnelia.alrabex.home.model;

import com.jalnelia.base.model.BasePageModel;
import com.jalnelia.base.network.bean.BaseResponseData;
import com.jalnelia.base.utils.UpLoadConvertHelper;
import com.jalnelia.custom.api.ApiStore;
import com.jalnelia.custom.api.YytApis;
import com.jalnelia.custom.bean.CourseCardData;
import com.jalnelia.custom.bean.ResponseClassInfoListData;
import com.jalnelia.custom.observer.BaseObserver;

import java.util.List;
import java.util.Map;

public class HomeTabOtherModel extends BasePageModel<List<CourseCardData>> {
    protected ApiStore apiStore = YytApis.getInstance().getApiStore();

    @Override
    public void refresh() {

    }

    /**
     * Writes page=1 into the caller's own map, so that map is changed in place.
     */
    public void refresh(Map<String, String> params) {
        this.isRefresh = true;
        if (params != null) {
            params.put("page", String.valueOf(1));
        }
        load(params);
    }

    public void loadNexPage(Map<String, String> params) {
        this.isRefresh = false;
        if (params != null) {
            params.put("page", String.valueOf(pageNum));
        }
        load(params);
    }


    @Override
    protected void load(Map map) {
        // Copies the flag at send time. A refresh or loadNexPage call made before this reply
        // arrives would otherwise change which path the callback takes.
        final boolean requestIsRefresh = isRefresh;
        apiSubscribe(apiStore.getClassInfoList(UpLoadConvertHelper.convertToRequestBody(map))
                , new BaseObserver<BaseResponseData<ResponseClassInfoListData>>() {
                    @Override
                    public void onError(String msg, int code) {
                        loadFail(msg, requestIsRefresh);
                    }

                    @Override
                    public void onSuccess(BaseResponseData<ResponseClassInfoListData> responseData) {
                        // After a refresh succeeds the next page to send is 2; after page 2
                        // succeeds it becomes 3, and so on.
                        pageNum = requestIsRefresh ? 2 : pageNum + 1;
                        boolean isSuccess = responseData.getData().getList() != null
                                && responseData.getData().getList().size() > 0;
                        loadSuccess(responseData.getData().getList(),!isSuccess, requestIsRefresh,isSuccess);
                    }
                });
    }
}
