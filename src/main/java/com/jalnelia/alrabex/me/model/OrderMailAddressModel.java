/*
 * Fetches the parent account with its student list and pushes edited student data back, reporting
 * results to registered listeners. load, and refresh which just calls it, posts an empty request
 * body to getParentInfo, runs the student list through StudentListCompareUtil with the parent id,
 * then hands the list to every listener implementing IOrderMailAddressListener. editAddress posts
 * a map to addStudent and reports success or error the same way. Other listener types in
 * mListenerArrayList are skipped, so a screen must implement the nested interface to hear
 * anything.
 */
package com.jalnelia.alrabex.me.model;

import com.jalnelia.base.model.SuperBaseModel;
import com.jalnelia.base.network.bean.BaseResponseData;
import com.jalnelia.base.utils.UpLoadConvertHelper;
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList;
import com.jalnelia.custom.observer.BaseNoDataObserver;
import com.jalnelia.custom.observer.BaseObserver;
import com.jalnelia.alrabex.model.YytBaseModel;
import com.jalnelia.alrabex.utils.StudentListCompareUtil;

import java.util.List;
import java.util.Map;

public class OrderMailAddressModel<T> extends YytBaseModel<T> {

    /**
     * The map argument is ignored; the request body is always built from an empty string.
     */
    @Override
    protected void load(Map map) {
        apiSubscribe(apiStore.getParentInfo(UpLoadConvertHelper.convertToRequestBody("")), new BaseObserver<BaseResponseData<ResponseUserInfoAndStudentList>>() {
            @Override
            public void onSuccess(BaseResponseData<ResponseUserInfoAndStudentList> responseData) {
                // Both data and parentData must be present, because the parent id feeds the
                // comparison step; if either is missing, the response is reported as an error
                // instead of a success.
                if (responseData.getData() != null
                        && responseData.getData().getParentData() != null) {
                    // Runs before the null check on the student list below, so the util receives
                    // the list even when it is null.
                    StudentListCompareUtil.compareStudentList(responseData.getData().getStudentList(), responseData.getData().getParentData().getParentId());
                    if (responseData.getData().getStudentList() == null) {
                        // This onError is the observer's own override, so the fixed message with
                        // request code -1 reaches listeners through the error callback instead of
                        // the success one.
                        onError("无数据", -1);
                        return;
                    }

                    for (IBaseModelListener listener : mListenerArrayList) {
                        if (listener instanceof IOrderMailAddressListener) {
                            IOrderMailAddressListener addressListener = (IOrderMailAddressListener) listener;
                            if (responseData.getData().getStudentList() != null) {
                                addressListener.onAccountGetSuccess(responseData.getData().getStudentList());
                            }else {
                                onError("无数据", -1);
                            }
                        }
                    }
                } else {
                    onError("无数据", -1);
                }
            }

            @Override
            public void onError(String message, int requestCode) {
                // Every matching listener gets the message; the request code is dropped because
                // the listener interface only takes a string.
                for (IBaseModelListener listener : mListenerArrayList) {
                    if (listener instanceof IOrderMailAddressListener) {
                        IOrderMailAddressListener accountListener = (IOrderMailAddressListener) listener;
                        accountListener.onError(message);
                    }
                }
            }
        });
    }

    @Override
    protected void notifyCachedData(Object cacheData) {

    }

    @Override
    public void refresh() {
        load(null);
    }

    /**
     * The raw map is converted to a request body and sent to the addStudent endpoint; the response
     * body is not read, only success or failure is reported.
     */
    public void editAddress(Map studentParams) {
        apiSubscribe(apiStore.addStudent(UpLoadConvertHelper.convertToRequestBody(studentParams)), new BaseNoDataObserver() {
            @Override
            public void onError(String message, int requestCode) {
                for (SuperBaseModel.IBaseModelListener listener : mListenerArrayList) {
                    if (listener instanceof OrderMailAddressModel.IOrderMailAddressListener) {
                        OrderMailAddressModel.IOrderMailAddressListener accountListener = (OrderMailAddressModel.IOrderMailAddressListener) listener;
                        accountListener.onError(message);
                    }
                }
            }

            @Override
            public void onSuccess(BaseResponseData responseData) {
                for (SuperBaseModel.IBaseModelListener listener : mListenerArrayList) {
                    if (listener instanceof OrderMailAddressModel.IOrderMailAddressListener) {
                        OrderMailAddressModel.IOrderMailAddressListener accountListener = (OrderMailAddressModel.IOrderMailAddressListener) listener;
                        accountListener.onStudentEditSuccess();
                    }
                }
            }
        });
    }

    public interface IOrderMailAddressListener extends IBaseModelListener{
        void onAccountGetSuccess(List<ResponseUserInfoAndStudentList.StudentList> studentLists);
        void onStudentEditSuccess();
        void onError(String error);
    }
}
