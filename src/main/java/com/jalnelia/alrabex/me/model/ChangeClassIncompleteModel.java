/*
 * Paged loader for the change-class "incomplete" list. refresh forces page 1, and loadNexPage
 * sends the pageNum stored by the previous reply. load posts the map and passes the list, its
 * empty state and the refresh flag to BasePageModel.
 */
package com.jalnelia.alrabex.me.model;

import com.jalnelia.base.model.BasePageModel;
import com.jalnelia.base.network.bean.BaseResponseData;
import com.jalnelia.base.utils.UpLoadConvertHelper;
import com.jalnelia.custom.api.ApiStore;
import com.jalnelia.custom.api.YytApis;
import com.jalnelia.custom.bean.ResponseIncompleteClassData;
import com.jalnelia.custom.observer.BaseNoDataObserver;

import java.util.List;
import java.util.Map;

public class ChangeClassIncompleteModel extends BasePageModel<List<ResponseIncompleteClassData>> {
    protected ApiStore apiStore = YytApis.getInstance().getApiStore();

    public void refresh(Map map) {
        // isRefresh is set first because load reads it. A null map goes out without a page key.
        isRefresh = true;
        if (map != null) {
            map.put("page", String.valueOf(1));
        }
        load(map);
    }

    public void loadNexPage(Map map) {
        isRefresh = false;
        if (map != null) {
            map.put("page", String.valueOf(pageNum));
        }
        load(map);
    }

    @Override
    protected void load(Map map) {
        // Copied into a final local at send time, so overlapping refresh and next-page calls each
        // keep their own flag.
        final boolean requestIsRefresh = isRefresh;
        apiSubscribe(apiStore.getChangeClassIncomplete(UpLoadConvertHelper.convertToRequestBody(map)), new BaseNoDataObserver<BaseResponseData<List<ResponseIncompleteClassData>>>() {
            @Override
            public void onSuccess(BaseResponseData<List<ResponseIncompleteClassData>> data) {
                // pageNum becomes 2 after a refresh reply and grows by 1 after each next-page
                // reply. For example, refresh then one next page gives 3. It grows even when the
                // page is empty.
                pageNum = requestIsRefresh ? 2 : pageNum + 1;
                // A null or empty list counts as no data, and the fourth argument is its inverse.
                boolean isNoData = data.getData() == null || data.getData().size() <= 0;
                loadSuccess(data.getData(), isNoData, requestIsRefresh, !isNoData);
            }

            @Override
            public void onError(String message, int status) {
                loadFail(message, requestIsRefresh);
            }
        });
    }

    @Override
    public void refresh() {

    }
}
