/*
 * Requests update information with a request body built from an empty string. The reply goes to
 * every registered listener that implements IAboutListener: on success they get the unwrapped
 * data, on error they get the message. Listeners of other types are skipped.
 */
package com.jalnelia.alrabex.me.model;

import com.jalnelia.base.network.bean.BaseResponseData;
import com.jalnelia.base.utils.UpLoadConvertHelper;
import com.jalnelia.custom.bean.ResponseUpdateData;
import com.jalnelia.custom.observer.BaseNoDataObserver;
import com.jalnelia.alrabex.model.YytBaseModel;

public class AboutModel<T> extends YytBaseModel<T> {

    public void getUpdateInfo() {
        apiSubscribe(apiStore.getUpdateInfo(UpLoadConvertHelper.convertToRequestBody("")), new BaseNoDataObserver<BaseResponseData<ResponseUpdateData>>() {
            @Override
            public void onSuccess(BaseResponseData<ResponseUpdateData> data) {
                // data.getData() is forwarded without a null check, so listeners can receive null.
                for (IBaseModelListener listener : mListenerArrayList) {
                    if (listener instanceof IAboutListener) {
                        ((IAboutListener) listener).onUpdateInfoGetSuccess(data.getData());
                    }
                }
            }

            @Override
            public void onError(String message, int status) {
                // The status code is dropped here, and only the message reaches listeners.
                for (IBaseModelListener listener : mListenerArrayList) {
                    if (listener instanceof IAboutListener) {
                        ((IAboutListener) listener).onError(message);
                    }
                }
            }
        });
    }

    public interface IAboutListener<T> extends IBaseModelListener {
        void onUpdateInfoGetSuccess(ResponseUpdateData updateData);

        void onError(String message);
    }
}
