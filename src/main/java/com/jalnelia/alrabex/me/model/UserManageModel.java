/*
 * Loads the parent account with its students and saves edits to the main user. Loading uses the
 * typed BaseModel flow instead of hand-written listener loops. load posts an empty body to
 * getParentInfo, runs the students through StudentListCompareUtil with the parent id and passes
 * the whole response to loadSuccess, while failures go to loadFail. editMainUser reports success
 * only to listeners implementing IUserManageListener, but its failures also go through loadFail.
 */
package com.jalnelia.alrabex.me.model;

import com.jalnelia.base.model.BaseModel;
import com.jalnelia.base.network.bean.BaseResponseData;
import com.jalnelia.base.utils.UpLoadConvertHelper;
import com.jalnelia.custom.api.ApiStore;
import com.jalnelia.custom.api.YytApis;
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList;
import com.jalnelia.custom.observer.BaseNoDataObserver;
import com.jalnelia.custom.observer.BaseObserver;
import com.jalnelia.alrabex.utils.StudentListCompareUtil;

import java.util.Map;

public class UserManageModel extends BaseModel<ResponseUserInfoAndStudentList> {

    /**
     * Filled in by the constructor from the YytApis singleton, because this class extends
     * BaseModel directly and sets up its own api store.
     */
    protected ApiStore apiStore;

    public UserManageModel(){
        apiStore = YytApis.getInstance().getApiStore();
    }

    @Override
    protected void load(Map map) {
        apiSubscribe(apiStore.getParentInfo(UpLoadConvertHelper.convertToRequestBody("")), new BaseObserver<BaseResponseData<ResponseUserInfoAndStudentList>>() {
            @Override
            public void onSuccess(BaseResponseData<ResponseUserInfoAndStudentList> responseData) {
                if(responseData.getData() != null
                        && responseData.getData().getParentData() != null) {
                    StudentListCompareUtil.compareStudentList(responseData.getData().getStudentList(), responseData.getData().getParentData().getParentId());
                    loadSuccess(responseData.getData());
                }else {
                    // Calls the observer's onError below, so missing data ends in loadFail with
                    // the fixed message.
                    onError("无数据", -1);
                }
            }

            @Override
            public void onError(String message, int requestCode) {
                loadFail(message);
            }
        });
    }

    @Override
    protected void notifyCachedData(ResponseUserInfoAndStudentList cacheData) {

    }

    @Override
    public void refresh() {
        load(null);
    }

    public void editMainUser(Map<String, String> params) {
        apiSubscribe(apiStore.editMainUser(UpLoadConvertHelper.convertToRequestBody(params)), new BaseNoDataObserver<BaseResponseData>() {
            @Override
            public void onError(String message, int requestCode) {
                // Edit failures take the same loadFail path as load failures, so a listener cannot
                // tell the two apart.
                loadFail(message);
            }

            @Override
            public void onSuccess(BaseResponseData responseData) {
                for (IBaseModelListener listener : mListenerArrayList) {
                    if (listener instanceof UserManageModel.IUserManageListener) {
                        UserManageModel.IUserManageListener accountListener = (UserManageModel.IUserManageListener) listener;
                        accountListener.onMainUserEditSuccess();
                    }
                }
            }
        });
    }

    public interface IUserManageListener extends BaseModel.IModelListener<ResponseUserInfoAndStudentList> {
        void onMainUserEditSuccess();
    }
}
