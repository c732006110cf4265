/*
 * Fetches the details of one course and runs the actions offered from that detail view: adding it
 * to the cart, booking an appointment and loading share content. The detail fetch is the model's
 * main load and ends in the inherited loadSuccess or loadFail. Each action instead notifies every
 * registered listener that implements IClassInfoListener. Nothing here orders the calls, so an
 * action can run before or without the detail load.
 */
package com.jalnelia.alrabex.home.model;

import com.jalnelia.base.model.BaseModel;
import com.jalnelia.base.network.bean.BaseResponseData;
import com.jalnelia.base.utils.UpLoadConvertHelper;
import com.jalnelia.custom.api.ApiStore;
import com.jalnelia.custom.api.YytApis;
import com.jalnelia.custom.bean.ResponseAppointmentData;
import com.jalnelia.custom.bean.ResponseClassDetailData;
import com.jalnelia.custom.bean.ResponseClassShareData;
import com.jalnelia.custom.observer.BaseNoDataObserver;
import com.jalnelia.custom.observer.BaseObserver;

import java.util.Map;

public class ClassInfoModel extends BaseModel<ResponseClassDetailData> {

    protected ApiStore apiStore = YytApis.getInstance().getApiStore();

    /**
     * Every action reports failure through this one onError, so a listener that starts several
     * actions at once cannot tell from the callback which one failed.
     */
    public interface IClassInfoListener<T> extends IModelListener<T> {
        void onError(String message);
        void onCartAddSuccess();
        void onAppointmentSuccess(ResponseAppointmentData data);
        void onShareDataGetSuccess(ResponseClassShareData data);
    }

    /**
     * Takes a String-valued map because load casts the "studentId" and "id" entries to String.
     */
    public void getClassInfo(Map<String, String> params) {
        load(params);
    }

    /**
     * The response body is not read; success only triggers onCartAddSuccess, with no data.
     */
    public void addCart(Map<String, String> params) {
        apiSubscribe(apiStore.addCart(UpLoadConvertHelper.convertToRequestBody(params)), new BaseNoDataObserver<BaseResponseData<String>>() {
            @Override
            public void onError(String message, int code) {
                for (IBaseModelListener iBaseModelListener : mListenerArrayList) {
                    if (iBaseModelListener instanceof IClassInfoListener) {
                        ((IClassInfoListener) iBaseModelListener).onError(message);
                    }
                }
            }

            @Override
            public void onSuccess(BaseResponseData<String> data) {
                for (IBaseModelListener iBaseModelListener : mListenerArrayList) {
                    if (iBaseModelListener instanceof IClassInfoListener) {
                        ((IClassInfoListener) iBaseModelListener).onCartAddSuccess();
                    }
                }
            }
        });
    }

    /**
     * The appointment result from the response body is passed to listeners unchanged.
     */
    public void appointmentNow(Map<String, String> params) {
        apiSubscribe(apiStore.appointmentNow(UpLoadConvertHelper.convertToRequestBody(params)), new BaseObserver<BaseResponseData<ResponseAppointmentData>>() {
            @Override
            public void onError(String message, int code) {
                for (IBaseModelListener iBaseModelListener : mListenerArrayList) {
                    if (iBaseModelListener instanceof IClassInfoListener) {
                        ((IClassInfoListener) iBaseModelListener).onError(message);
                    }
                }
            }

            @Override
            public void onSuccess(BaseResponseData<ResponseAppointmentData> data) {
                for (IBaseModelListener iBaseModelListener : mListenerArrayList) {
                    if (iBaseModelListener instanceof IClassInfoListener) {
                        ((IClassInfoListener) iBaseModelListener).onAppointmentSuccess(data.getData());
                    }
                }
            }
        });
    }

    public void getShareData(Map<String, String> params) {
        apiSubscribe(apiStore.getShareCourseInfo(UpLoadConvertHelper.convertToRequestBody(params)), new BaseObserver<BaseResponseData<ResponseClassShareData>>() {
            @Override
            public void onError(String message, int code) {
                for (IBaseModelListener iBaseModelListener : mListenerArrayList) {
                    if (iBaseModelListener instanceof IClassInfoListener) {
                        ((IClassInfoListener) iBaseModelListener).onError(message);
                    }
                }
            }

            @Override
            public void onSuccess(BaseResponseData<ResponseClassShareData> data) {
                for (IBaseModelListener iBaseModelListener : mListenerArrayList) {
                    if (iBaseModelListener instanceof IClassInfoListener) {
                        ((IClassInfoListener) iBaseModelListener).onShareDataGetSuccess(data.getData());
                    }
                }
            }
        });
    }

    @Override
    protected void load(Map params) {
        // Unlike the other requests, the two ids go to getCourseDetail as separate arguments
        // rather than a converted request body. A missing key is passed as null, and every other
        // entry in the map is ignored.
        apiSubscribe(apiStore.getCourseDetail((String) params.get("studentId"), (String) params.get("id")), new BaseObserver<BaseResponseData<ResponseClassDetailData>>() {
            @Override
            public void onError(String message, int code) {
                loadFail(message);
            }

            @Override
            public void onSuccess(BaseResponseData<ResponseClassDetailData> data) {
                loadSuccess(data.getData());
            }
        });
    }

    /**
     * Does nothing; to reload the detail, call getClassInfo again with the same map.
     */
    @Override
    public void refresh() {

    }
}
