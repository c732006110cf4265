/*
 * Runs three requests: parent account info, badge counts and message counts. Each method posts its
 * own request through apiSubscribe, then calls the matching method on every registered listener
 * that implements IMeListener. The load, refresh and notifyCachedData overrides from YytBaseModel
 * do nothing here, so data arrives only through these three methods. Only getAccountInfo reports
 * failures to listeners; the other two drop errors.
 */
package com.jalnelia.alrabex.me.model;

import com.jalnelia.base.network.bean.BaseResponseData;
import com.jalnelia.base.utils.UpLoadConvertHelper;
import com.jalnelia.custom.bean.ResponseAllMessageCount;
import com.jalnelia.custom.bean.ResponseBadgeCount;
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList;
import com.jalnelia.custom.observer.BaseNoDataObserver;
import com.jalnelia.custom.observer.BaseObserver;
import com.jalnelia.alrabex.model.YytBaseModel;
import com.jalnelia.alrabex.utils.StudentListCompareUtil;

import java.util.HashMap;
import java.util.Map;

public class MeModel<T> extends YytBaseModel<T> {

    /**
     * Cached data is ignored; no listener is notified from a cache.
     */
    @Override
    protected void notifyCachedData(Object cachedData) {

    }

    public interface IMeListener extends IBaseModelListener {
        void onBadgeNumGetSuccess(ResponseBadgeCount data);
        void onGetMessageCountSuccess(ResponseAllMessageCount data);
        void onAccountGetSuccess(int studentNum);
        void onError(String message);
    }

    @Override
    protected void load(Map map) {
    }

    @Override
    public void refresh() {

    }

    /**
     * Takes no parameter map; the request body is built from a string rather than a map.
     */
    public void getAccountInfo() {
        apiSubscribe(apiStore.getParentInfo(UpLoadConvertHelper.convertToRequestBody("")),
                new BaseObserver<BaseResponseData<ResponseUserInfoAndStudentList>>() {
                    @Override
                    public void onSuccess(BaseResponseData<ResponseUserInfoAndStudentList> data) {
                        // Listeners hear of success only when both the data and its parent data
                        // are present. Otherwise a fixed message goes through this observer's own
                        // onError with code -1, which forwards it to the IMeListener listeners.
                        if(data.getData() != null && data.getData().getParentData() != null) {
                            // The student list and parent id are passed to StudentListCompareUtil
                            // before any listener is called.
                            StudentListCompareUtil.compareStudentList(data.getData().getStudentList(),
                                    data.getData().getParentData().getParentId());
                            for (IBaseModelListener iBaseModelListener : mListenerArrayList) {
                                if (iBaseModelListener instanceof IMeListener) {
                                    IMeListener listener = (IMeListener) iBaseModelListener;
                                    // With a null student list, no listener gets any call, neither
                                    // success nor error.
                                    if(data.getData().getStudentList() != null) {
                                        listener.onAccountGetSuccess(data.getData().getStudentList().size());
                                    }
                                }
                            }
                        }else {
                            onError("无数据", -1);
                        }
                    }

                    @Override
                    public void onError(String e, int code) {
                        for (IBaseModelListener iBaseModelListener : mListenerArrayList) {
                            if (iBaseModelListener instanceof IMeListener) {
                                IMeListener listener = (IMeListener) iBaseModelListener;
                                listener.onError(e);
                            }
                        }
                    }

                });
    }

    /**
     * Badge data is forwarded as received. The onError override is empty, so a failed request
     * reaches no listener.
     */
    public void getBadgeNum(Map<String, String> map) {
        apiSubscribe(apiStore.getBadgeNum(UpLoadConvertHelper.convertToRequestBody(map)),
                new BaseNoDataObserver<BaseResponseData<ResponseBadgeCount>>() {
                    @Override
                    public void onSuccess(BaseResponseData<ResponseBadgeCount> data) {
                        for (IBaseModelListener iBaseModelListener : mListenerArrayList) {
                            if (iBaseModelListener instanceof IMeListener) {
                                IMeListener listener = (IMeListener) iBaseModelListener;
                                listener.onBadgeNumGetSuccess(data.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(String e, int code) {

                    }
                });
    }

    /**
     * Builds the body itself from the uid rather than taking a map. requestId is the current time
     * in milliseconds as a string, so repeated calls send different values; the other fixed values
     * are sent as they stand.
     */
    public void getMessageCount(String uid) {
        Map<String, Object> map = new HashMap();
        map.put("mailbox", 1);
        map.put("msgType", new Integer[]{0, 1, 2});
        map.put("requestId", System.currentTimeMillis() + "");
        map.put("uid", uid);
        apiSubscribe(apiStore.getAllMessageCount(UpLoadConvertHelper.convertToRequestBody(map)),
                new BaseObserver<BaseResponseData<ResponseAllMessageCount>>() {
                    @Override
                    public void onSuccess(BaseResponseData<ResponseAllMessageCount> data) {
                        for (IBaseModelListener iBaseModelListener : mListenerArrayList) {
                            if (iBaseModelListener instanceof IMeListener) {
                                IMeListener listener = (IMeListener) iBaseModelListener;
                                listener.onGetMessageCountSuccess(data.getData());
                            }
                        }
                    }

                    // Errors are not passed on, so listeners see only successful counts.
                    @Override
                    public void onError(String e, int code) {

                    }
                });
    }

}
