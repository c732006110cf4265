/*
 * Loads the parent's user info together with the student list, and separately asks for update
 * info. load ignores its map and sends an empty-string body, so refresh just calls load(null). The
 * parent-info result goes through loadSuccess or loadFail, while getUpdateInfo reports only to
 * listeners that implement IMainListener.
 */
package com.jalnelia.alrabex.home.model;

import com.jalnelia.base.model.BaseModel;
import com.jalnelia.base.network.bean.BaseResponseData;
import com.jalnelia.base.utils.UpLoadConvertHelper;
import com.jalnelia.custom.api.ApiStore;
import com.jalnelia.custom.api.YytApis;
import com.jalnelia.custom.bean.ResponseUpdateData;
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList;
import com.jalnelia.custom.observer.BaseNoDataObserver;
import com.jalnelia.custom.observer.BaseObserver;
import com.jalnelia.alrabex.utils.StudentListCompareUtil;

import java.util.Map;

public class MainModel extends BaseModel<ResponseUserInfoAndStudentList> {
    protected ApiStore apiStore = YytApis.getInstance().getApiStore();

    public void getUpdateInfo() {
        apiSubscribe(apiStore.getUpdateInfo(UpLoadConvertHelper.convertToRequestBody(""))
                , new BaseNoDataObserver<BaseResponseData<ResponseUpdateData>>() {
                    @Override
                    public void onSuccess(BaseResponseData<ResponseUpdateData> responseData) {
                        // Every registered listener is checked, and only those implementing
                        // IMainListener receive the update data.
                        for (IBaseModelListener listener : mListenerArrayList) {
                            if (listener instanceof IMainListener) {
                                ((IMainListener) listener).onUpdateInfoGetSuccess(responseData.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {

                    }
                });
    }

    @Override
    public void refresh() {
        load(null);
    }


    @Override
    protected void load(Map map) {
        apiSubscribe(apiStore.getParentInfo(UpLoadConvertHelper.convertToRequestBody(""))
                , new BaseObserver<BaseResponseData<ResponseUserInfoAndStudentList>>() {
                    @Override
                    public void onSuccess(BaseResponseData<ResponseUserInfoAndStudentList> responseData) {
                        // A reply without data, or without parent data, is treated as a failure.
                        // It is routed into this observer's own onError with code -1, which ends
                        // in loadFail.
                        if (responseData.getData() == null || responseData.getData().getParentData() == null) {
                            onError("无数据", -1);
                        } else {
                            // The student list is compared against the parent id before
                            // loadSuccess runs, so listeners receive the data only after that
                            // step.
                            StudentListCompareUtil.compareStudentList(responseData.getData().getStudentList()
                                    , responseData.getData().getParentData().getParentId());
                            loadSuccess(responseData.getData());
                        }

                    }

                    @Override
                    public void onError(String msg, int code) {
                        loadFail(msg);
                    }
                });
    }


    /**
     * Listener type that also receives update info; getUpdateInfo finds it with instanceof checks
     * on the listener list.
     */
    public interface IMainListener<T> extends IModelListener<T> {
        void onUpdateInfoGetSuccess(ResponseUpdateData responseData);
    }
}
