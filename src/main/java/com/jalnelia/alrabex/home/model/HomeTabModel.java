/*
 * Fetches the home tab data in one request. load turns the caller's parameter map into a request
 * body and sends it through the shared ApiStore, then hands the reply's data to the base model's
 * loadSuccess or the error message to loadFail.
 */
package com.jalnelia.alrabex.home.model;

import com.jalnelia.base.model.BaseModel;
import com.jalnelia.base.network.bean.BaseResponseData;
import com.jalnelia.base.utils.UpLoadConvertHelper;
import com.jalnelia.custom.api.ApiStore;
import com.jalnelia.custom.api.YytApis;
import com.jalnelia.custom.bean.ResponseHomeTabData;
import com.jalnelia.custom.observer.BaseObserver;

import java.util.Map;

public class HomeTabModel extends BaseModel<ResponseHomeTabData> {
    /**
     * Obtained from YytApis.getInstance() when the model is built; every request in this class
     * goes through it.
     */
    protected ApiStore apiStore = YytApis.getInstance().getApiStore();

    @Override
    protected void load(Map map) {
        apiSubscribe(apiStore.getHomeTabData(UpLoadConvertHelper.convertToRequestBody(map))
                , new BaseObserver<BaseResponseData<ResponseHomeTabData>>() {
                    @Override
                    public void onError(String msg, int code) {
                        loadFail(msg);
                    }

                    @Override
                    public void onSuccess(BaseResponseData<ResponseHomeTabData> responseData) {
                        loadSuccess(responseData.getData());
                    }
                });
    }

    @Override
    public void refresh() {

    }
}
