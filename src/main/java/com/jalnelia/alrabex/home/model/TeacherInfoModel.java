/*
 * Loads one teacher's info using the id fixed at construction. refresh builds a map holding only
 * teacherId and calls load, which sends it through the apiStore inherited from YytBaseModel.
 * Results do not go through loadSuccess or loadFail; they reach only listeners that implement
 * ITeacherInfoListener.
 */
package com.jalnelia.alrabex.home.model;

import com.jalnelia.base.network.bean.BaseResponseData;
import com.jalnelia.base.utils.UpLoadConvertHelper;
import com.jalnelia.custom.bean.ResponseTeacherInfoData;
import com.jalnelia.custom.observer.BaseObserver;
import com.jalnelia.alrabex.model.YytBaseModel;

import java.util.HashMap;
import java.util.Map;

/**
 * The type parameter is only passed on to YytBaseModel; nothing in this class uses it.
 */
public class TeacherInfoModel<T> extends YytBaseModel<T> {
    private String teacherId;

    public TeacherInfoModel(String teacherId) {
        this.teacherId = teacherId;
    }

    /**
     * No page or other parameter is sent, so each refresh repeats the same request.
     */
    @Override
    public void refresh() {
        Map<String, String> params = new HashMap<>();
        params.put("teacherId", teacherId);
        load(params);
    }

    @Override
    protected void load(Map map) {
        apiSubscribe(apiStore.getTeacherInfo(UpLoadConvertHelper.convertToRequestBody(map))
                , new BaseObserver<BaseResponseData<ResponseTeacherInfoData>>() {
                    @Override
                    public void onError(String msg, int code) {
                        // Only ITeacherInfoListener instances hear about the failure; any other
                        // registered listener gets no callback.
                        for (IBaseModelListener listener : mListenerArrayList) {
                            if (listener instanceof ITeacherInfoListener) {
                                ((ITeacherInfoListener) listener).onError(msg);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponseData<ResponseTeacherInfoData> responseData
                    ) {
                        for (IBaseModelListener listener : mListenerArrayList) {
                            if (listener instanceof ITeacherInfoListener) {
                                ((ITeacherInfoListener) listener).onTeacherInfoGetSuccess(responseData.getData());
                            }
                        }
                    }
                });
    }

    /**
     * Extends IBaseModelListener rather than IModelListener, so an implementer needs these two
     * callbacks plus whatever that base interface declares.
     */
    public interface ITeacherInfoListener extends IBaseModelListener {
        void onTeacherInfoGetSuccess(ResponseTeacherInfoData data);

        void onError(String msg);
    }

}
