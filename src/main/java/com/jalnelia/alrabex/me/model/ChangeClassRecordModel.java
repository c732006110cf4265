/*
 * Loads change-class records. getRecord passes its map to load, which posts it and hands the
 * unwrapped payload to BaseModel's loadSuccess or the error message to loadFail.
 */
package com.jalnelia.alrabex.me.model;

import com.jalnelia.base.model.BaseModel;
import com.jalnelia.base.network.bean.BaseResponseData;
import com.jalnelia.base.utils.UpLoadConvertHelper;
import com.jalnelia.custom.api.ApiStore;
import com.jalnelia.custom.api.YytApis;
import com.jalnelia.custom.bean.ResponseChangeClassRecordData;
import com.jalnelia.custom.observer.BaseObserver;

import java.util.Map;

public class ChangeClassRecordModel extends BaseModel<ResponseChangeClassRecordData> {
    protected ApiStore apiStore = YytApis.getInstance().getApiStore();

    /**
     * Each call sends a new request through load.
     */
    public void getRecord(Map map){
        load(map);
    }

    @Override
    protected void load(Map map) {
        apiSubscribe(apiStore.getChangeClassRecord(UpLoadConvertHelper.convertToRequestBody(map)), new BaseObserver<BaseResponseData<ResponseChangeClassRecordData>>() {
            @Override
            public void onSuccess(BaseResponseData<ResponseChangeClassRecordData> data) {
                // The payload is passed on without a null check.
                loadSuccess(data.getData());
            }

            @Override
            public void onError(String message, int status) {
                // Only the message reaches loadFail, and the status code is discarded.
                loadFail(message);
            }
        });
    }

    @Override
    public void refresh() {

    }
}
