/*
 * Fetches a list of nearby schools in one request. load converts the caller's map into a request
 * body and sends it through the shared ApiStore, then passes the returned list to loadSuccess or
 * the error message to loadFail.
 */
package com.jalnelia.alrabex.home.model;

import com.jalnelia.base.model.BaseModel;
import com.jalnelia.base.network.bean.BaseResponseData;
import com.jalnelia.base.utils.UpLoadConvertHelper;
import com.jalnelia.custom.api.ApiStore;
import com.jalnelia.custom.api.YytApis;
import com.jalnelia.custom.bean.ResponseNearlySchoolData;
import com.jalnelia.custom.observer.BaseObserver;

import java.util.List;
import java.util.Map;

public class NearlySchoolModel extends BaseModel<List<ResponseNearlySchoolData>> {
    protected ApiStore apiStore = YytApis.getInstance().getApiStore();

    @Override
    protected void load(Map map) {
        apiSubscribe(apiStore.getNearlySchool(UpLoadConvertHelper.convertToRequestBody(map))
                , new BaseObserver<BaseResponseData<List<ResponseNearlySchoolData>>>() {

                    @Override
                    public void onError(String msg, int code) {
                        loadFail(msg);
                    }

                    @Override
                    public void onSuccess(BaseResponseData<List<ResponseNearlySchoolData>> responseData) {
                        // The list is passed on unchecked, so a null or empty list reaches
                        // loadSuccess as it is.
                        loadSuccess(responseData.getData());
                    }
                });
    }

    @Override
    public void refresh() {

    }
}
