/*
 * Handles two requests. getChangeConfirmData goes through load, which posts the map and reports
 * the unwrapped payload or the message through BaseModel's loadSuccess or loadFail. changeClass
 * sends its own request and notifies registered listeners that implement
 * IChangeClassConfirmListener directly. The outcome of a change is therefore delivered on a
 * different path from the confirm data.
 */
package com.jalnelia.alrabex.me.model;

import com.jalnelia.base.model.BaseModel;
import com.jalnelia.base.network.bean.BaseResponseData;
import com.jalnelia.base.utils.UpLoadConvertHelper;
import com.jalnelia.custom.api.ApiStore;
import com.jalnelia.custom.api.YytApis;
import com.jalnelia.custom.bean.ResponseChangeClassConfirmData;
import com.jalnelia.custom.bean.ResponseChangeClassData;
import com.jalnelia.custom.observer.BaseObserver;

import java.util.Map;

public class ChangeClassConfirmModel extends BaseModel<ResponseChangeClassConfirmData> {
    protected ApiStore apiStore = YytApis.getInstance().getApiStore();

    public void getChangeConfirmData(Map map) {
        // Only a wrapper: the request itself is made in load, the override further down.
        load(map);
    }

    public void changeClass(Map map) {
        apiSubscribe(apiStore.changeClass(UpLoadConvertHelper.convertToRequestBody(map)), new BaseObserver<BaseResponseData<ResponseChangeClassData>>() {
            @Override
            public void onSuccess(BaseResponseData<ResponseChangeClassData> data) {
                // The change result is forwarded without a null check on data.getData().
                for (IBaseModelListener listener : mListenerArrayList) {
                    if (listener instanceof IChangeClassConfirmListener) {
                        ((IChangeClassConfirmListener) listener).onChangeClassSuccess(data.getData());
                    }
                }
            }

            @Override
            public void onError(String message, int status) {
                for (IBaseModelListener listener : mListenerArrayList) {
                    if (listener instanceof IChangeClassConfirmListener) {
                        ((IChangeClassConfirmListener) listener).onChangeClassFail(false, message);
                    }
                }
            }
        });
    }

    @Override
    protected void load(Map map) {
        apiSubscribe(apiStore.getChangeClassConfirm(UpLoadConvertHelper.convertToRequestBody(map)), new BaseObserver<BaseResponseData<ResponseChangeClassConfirmData>>() {
            @Override
            public void onSuccess(BaseResponseData<ResponseChangeClassConfirmData> data) {
                // The payload goes to loadSuccess unchecked, so it may be null.
                loadSuccess(data.getData());
            }

            @Override
            public void onError(String message, int status) {
                loadFail(message);
            }
        });
    }

    @Override
    public void refresh() {

    }

    /**
     * Extends IModelListener<T>, so an implementer also receives the confirm data from the load
     * path along with these two change-class outcomes.
     */
    public interface IChangeClassConfirmListener<T> extends IModelListener<T> {
        void onChangeClassSuccess(ResponseChangeClassData data);

        void onChangeClassFail(boolean error, String msg);
    }
}
