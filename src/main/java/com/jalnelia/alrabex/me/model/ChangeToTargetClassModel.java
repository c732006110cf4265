/*
 * Loads a paged list of target classes and runs a separate check request for a chosen class.
 * refresh(Map) and loadNexPage(Map) write the page number into the caller's map and call load.
 * load posts the map and hands the result to loadSuccess or loadFail in BasePageModel; pageNum and
 * isRefresh are the state shared between these calls. changeClassCheck is independent of paging
 * and reports straight to listeners implementing IChangeToTargetListener.
 */
package com.jalnelia.alrabex.me.model;

import com.jalnelia.base.model.BasePageModel;
import com.jalnelia.base.network.bean.BaseResponseData;
import com.jalnelia.base.utils.UpLoadConvertHelper;
import com.jalnelia.custom.api.ApiStore;
import com.jalnelia.custom.api.YytApis;
import com.jalnelia.custom.bean.ResponseChangeClassCheckData;
import com.jalnelia.custom.bean.ResponseChangeToTargetClassData;
import com.jalnelia.custom.observer.BaseObserver;

import java.util.Map;

public class ChangeToTargetClassModel extends BasePageModel<ResponseChangeToTargetClassData> {

    protected ApiStore apiStore;

    /**
     * The API store is taken from the YytApis singleton once, at construction.
     */
    public ChangeToTargetClassModel() {
        apiStore = YytApis.getInstance().getApiStore();
    }

    /**
     * classId is not sent by this method; it is handed back unchanged to onCheckDataGetSuccess
     * alongside the check data.
     */
    public void changeClassCheck(Map map, final String classId) {
        apiSubscribe(apiStore.getChangeClassCheck(UpLoadConvertHelper
                .convertToRequestBody(map)), new BaseObserver<BaseResponseData<ResponseChangeClassCheckData>>() {
            @Override
            public void onSuccess(BaseResponseData<ResponseChangeClassCheckData> responseChangeClassCheckData) {
                for (IBaseModelListener iBaseModelListener : mListenerArrayList) {
                    if (iBaseModelListener instanceof IChangeToTargetListener) {
                        IChangeToTargetListener listener = (IChangeToTargetListener) iBaseModelListener;
                        listener.onCheckDataGetSuccess(responseChangeClassCheckData.getData(), classId);
                    }
                }
            }

            @Override
            public void onError(String e, int code) {
                for (IBaseModelListener iBaseModelListener : mListenerArrayList) {
                    if (iBaseModelListener instanceof IChangeToTargetListener) {
                        IChangeToTargetListener listener = (IChangeToTargetListener) iBaseModelListener;
                        listener.onCheckFail(e);
                    }
                }
            }

        });
    }

    /**
     * Writes page 1 into the map, which changes the caller's map; a null map is passed to load
     * without a page.
     */
    public void refresh(Map<String, Object> map) {
        isRefresh = true;
        if (map != null) {
            map.put("page", String.valueOf(1));
        }
        load(map);
    }

    /**
     * Sends the current pageNum, which onSuccess keeps one ahead of the last page received: 2
     * after a refresh, then 3 after that page succeeds. A failed request leaves pageNum unchanged,
     * so the next call asks for the same page again.
     */
    public void loadNexPage(Map<String, Object> map) {
        isRefresh = false;
        if (map != null) {
            map.put("page", String.valueOf(pageNum));
        }
        load(map);
    }

    /**
     * Issues no request; only the map-taking overload loads.
     */
    @Override
    public void refresh() {

    }

    @Override
    protected void load(Map map) {
        final boolean requestIsRefresh = isRefresh;
        apiSubscribe(apiStore.getChangeClassTargetList(UpLoadConvertHelper
                .convertToRequestBody(map)), new BaseObserver<BaseResponseData<ResponseChangeToTargetClassData>>() {
            @Override
            public void onSuccess(BaseResponseData<ResponseChangeToTargetClassData> objectBaseResponseData) {
                // After a refresh (page 1), the next page to ask for is 2; otherwise move on by
                // one. isRefresh is captured when the request is sent, so it reflects the call
                // that sent this request.
                pageNum = requestIsRefresh ? 2 : pageNum + 1;
                // A null or empty list counts as empty, and the last loadSuccess argument is the
                // opposite of that flag. pageNum has already advanced even for an empty page.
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

    public interface IChangeToTargetListener<T> extends IModelListener<T> {
        void onCheckDataGetSuccess(ResponseChangeClassCheckData data, String classId);
        void onCheckFail(String message);
        void onError(String message);
    }
}
