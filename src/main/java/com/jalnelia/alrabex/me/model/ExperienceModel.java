/*
 * Loads the experience list page by page with a refresh and next-page flow. The page number is
 * written into the caller's map, load posts it, and loadSuccess or loadFail in BasePageModel
 * reports the result.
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

public class ExperienceModel extends BasePageModel<List<ResponseLectureData>> {

    protected ApiStore apiStore;

    public ExperienceModel() {
        apiStore = YytApis.getInstance().getApiStore();
    }

    /**
     * Resets to page 1; with a null map, load is called with no page set.
     */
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

    @Override
    public void refresh() {

    }

    @Override
    protected void load(Map map) {
        // Captured at send time, so overlapping requests each report the refresh flag of their own
        // call.
        final boolean requestIsRefresh = isRefresh;
        apiSubscribe(apiStore.getExperienceList(UpLoadConvertHelper.convertToRequestBody(map)),
                new BaseNoDataObserver<BaseResponseData<List<ResponseLectureData>>>() {
                    @Override
                    public void onError(String e, int code) {
                        loadFail(e, requestIsRefresh);
                    }

                    @Override
                    public void onSuccess(BaseResponseData<List<ResponseLectureData>> objectBaseResponseData) {
                        pageNum = requestIsRefresh ? 2 : pageNum + 1;
                        // Here the list is the data itself, so a null or zero-size list counts as
                        // empty. pageNum advances even then.
                        boolean isEmpty = objectBaseResponseData.getData() == null ||
                                objectBaseResponseData.getData().size() <= 0;
                        loadSuccess(objectBaseResponseData.getData(), isEmpty, requestIsRefresh, !isEmpty);
                    }

                });
    }
}
