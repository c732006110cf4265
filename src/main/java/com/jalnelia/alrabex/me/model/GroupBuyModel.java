/*
 * Loads group-buy entries a page at a time. refresh(Map) puts page 1 into the caller's map, and
 * loadNexPage(Map) puts the current pageNum. load then posts the map and hands the list to
 * loadSuccess or loadFail in BasePageModel.
 */
package com.jalnelia.alrabex.me.model;

import com.jalnelia.base.model.BasePageModel;
import com.jalnelia.base.network.bean.BaseResponseData;
import com.jalnelia.base.utils.UpLoadConvertHelper;
import com.jalnelia.custom.api.ApiStore;
import com.jalnelia.custom.api.YytApis;
import com.jalnelia.custom.bean.ResponseGroupBuyData;
import com.jalnelia.custom.observer.BaseNoDataObserver;

import java.util.List;
import java.util.Map;

public class GroupBuyModel extends BasePageModel<List<ResponseGroupBuyData>> {

    protected ApiStore apiStore;

    public GroupBuyModel() {
        apiStore = YytApis.getInstance().getApiStore();
    }

    public void refresh(Map<String, String> map) {
        isRefresh = true;
        if (map != null) {
            map.put("page", String.valueOf(1));
        }
        load(map);
    }

    public void loadNexPage(Map<String, String> map) {
        isRefresh = false;
        if (map != null) {
            map.put("page", String.valueOf(pageNum));
        }
        load(map);
    }

    /**
     * Issues no request; paging goes through the map-taking overloads.
     */
    @Override
    public void refresh() {

    }

    @Override
    protected void load(Map map) {
        final boolean requestIsRefresh = isRefresh;
        apiSubscribe(apiStore.getGroupBuyList(UpLoadConvertHelper.convertToRequestBody(map)),
                new BaseNoDataObserver<BaseResponseData<List<ResponseGroupBuyData>>>() {
                    @Override
                    public void onError(String e, int code) {
                        loadFail(e, requestIsRefresh);
                    }

                    @Override
                    public void onSuccess(BaseResponseData<List<ResponseGroupBuyData>> objectBaseResponseData) {
                        // For example, a refresh followed by two successful next-page loads
                        // requests pages 1, 2 and 3 and leaves pageNum at 4. A failed request
                        // leaves pageNum where it was.
                        pageNum = requestIsRefresh ? 2 : pageNum + 1;
                        boolean isEmpty = objectBaseResponseData.getData() == null ||
                                objectBaseResponseData.getData().size() <= 0;
                        // The last argument is the opposite of isEmpty, so an empty or null list
                        // passes false.
                        loadSuccess(objectBaseResponseData.getData(), isEmpty, requestIsRefresh, !isEmpty);
                    }

                });
    }
}
