/*
 * Does the same paged loading as ChangeToTargetClassModel against the same
 * getChangeClassTargetList endpoint, without the class check request. refresh(Map) sends page 1,
 * loadNexPage(Map) sends pageNum, and load forwards each result to loadSuccess or loadFail in
 * BasePageModel.
 */
package com.jalnelia.alrabex.me.model;

import com.jalnelia.base.model.BasePageModel;
import com.jalnelia.base.network.bean.BaseResponseData;
import com.jalnelia.base.utils.UpLoadConvertHelper;
import com.jalnelia.custom.api.ApiStore;
import com.jalnelia.custom.api.YytApis;
import com.jalnelia.custom.bean.ResponseChangeToTargetClassData;
import com.jalnelia.custom.observer.BaseObserver;

import java.util.Map;

public class ChangeToTargetCourseClassModel extends BasePageModel<ResponseChangeToTargetClassData> {

    protected ApiStore apiStore;

    public ChangeToTargetCourseClassModel() {
        apiStore = YytApis.getInstance().getApiStore();
    }

    /**
     * Adds no methods to IModelListener.
     */
    public interface IChangeToTargetListener<T> extends IModelListener<T> {
    }

    public void refresh(Map<String, Object> map) {
        isRefresh = true;
        if (map != null) {
            map.put("page", String.valueOf(1));
        }
        load(map);
    }

    public void loadNexPage(Map<String, Object> map) {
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
        // The refresh flag is copied at send time, so the callback uses the value set by the call
        // that sent this request, even if a later call changes isRefresh first.
        final boolean requestIsRefresh = isRefresh;
        apiSubscribe(apiStore.getChangeClassTargetList(UpLoadConvertHelper
                .convertToRequestBody(map)), new BaseObserver<BaseResponseData<ResponseChangeToTargetClassData>>() {
            @Override
            public void onSuccess(BaseResponseData<ResponseChangeToTargetClassData> objectBaseResponseData) {
                // Example: refresh sends page 1 and sets pageNum to 2 on success. Each later
                // successful page adds one, while failures leave it unchanged.
                pageNum = requestIsRefresh ? 2 : pageNum + 1;
                boolean isEmpty = objectBaseResponseData.getData().getCommonPage().getList() == null ||
                        objectBaseResponseData.getData().getCommonPage().getList().size() <= 0;
                loadSuccess(objectBaseResponseData.getData(), isEmpty, requestIsRefresh, !isEmpty);
            }

            @Override
            public void onError(String e, int code) {
                loadFail(e, requestIsRefresh);
            }
        });
    }
}
