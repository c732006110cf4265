/*
 * Loads lecture entries page by page. The map-taking refresh and loadNexPage set isRefresh, write
 * the page number into the caller's map and call load. load posts the map and reports through
 * loadSuccess or loadFail in BasePageModel.
 */
package com.jalnelia.alrabex.me.model;

import com.jalnelia.base.model.BasePageModel;
import com.jalnelia.base.network.bean.BaseResponseData;
import com.jalnelia.base.utils.UpLoadConvertHelper;
import com.jalnelia.custom.api.ApiStore;
import com.jalnelia.custom.api.YytApis;
import com.jalnelia.custom.bean.ResponseLectureData;
import com.jalnelia.custom.observer.BaseNoDataObserver;

import java.util.List;
import java.util.Map;

/**
 * Paged lecture list. Each request captures the isRefresh field that its call set.
 */
public class LectureModel extends BasePageModel<List<ResponseLectureData>> {

    protected ApiStore apiStore;

    /**
     * The API store comes from the YytApis singleton and is read once.
     */
    public LectureModel() {
        apiStore = YytApis.getInstance().getApiStore();
    }

    public void refresh(Map<String, String> map) {
        isRefresh = true;
        if (map != null) {
            map.put("page", String.valueOf(1));
        }
        load(map);
    }

    /**
     * Requests pageNum, which holds the next page after the last success; it is 2 right after a
     * successful refresh.
     */
    public void loadNexPage(Map<String, String> map) {
        isRefresh = false;
        if (map != null) {
            map.put("page", String.valueOf(pageNum));
        }
        load(map);
    }

    @Override
    public void refresh() {

    }

    @Override
    protected void load(Map map) {
        final boolean requestIsRefresh = isRefresh;
        apiSubscribe(apiStore.getLectureList(UpLoadConvertHelper.convertToRequestBody(map)),
                new BaseNoDataObserver<BaseResponseData<List<ResponseLectureData>>>() {
                    @Override
                    public void onError(String e, int code) {
                        loadFail(e, requestIsRefresh);
                    }

                    @Override
                    public void onSuccess(BaseResponseData<List<ResponseLectureData>> objectBaseResponseData) {
                        // Advances only on success, so after a failed next-page load the same page
                        // number is sent again.
                        pageNum = requestIsRefresh ? 2 : pageNum + 1;
                        // A null or empty list is reported as empty, and the last loadSuccess
                        // argument is then false.
                        boolean isEmpty = objectBaseResponseData.getData() == null ||
                                objectBaseResponseData.getData().size() <= 0;
                        loadSuccess(objectBaseResponseData.getData(), isEmpty, requestIsRefresh, !isEmpty);
                    }

                });
    }
}
