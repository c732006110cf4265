/*
 * Wraps four student-setup requests: the city tree and campus, the attending schools, the grade
 * list, and adding a student. Each request converts its map into a request body and subscribes
 * through apiSubscribe. On reply it calls only the registered listeners that implement
 * IAddStudentListener. The city and school lookups treat a null payload as a failure. They send it
 * to their own onError with a fixed message and status -1, so listeners see it as an ordinary
 * error. The grade and add requests pass their results on unchecked.
 */
package com.jalnelia.alrabex.me.model;

import com.jalnelia.base.network.bean.BaseResponseData;
import com.jalnelia.base.utils.UpLoadConvertHelper;
import com.jalnelia.custom.bean.ResponseAttendingSchoolData;
import com.jalnelia.custom.bean.ResponseCityTreeAndCampusData;
import com.jalnelia.custom.bean.ResponseGradeData;
import com.jalnelia.custom.observer.BaseNoDataObserver;
import com.jalnelia.custom.observer.BaseObserver;
import com.jalnelia.alrabex.model.YytBaseModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddStudentModel<T> extends YytBaseModel<T> {

    public void getCityTreeAndCampus(Map<String, String> map) {
        apiSubscribe(apiStore.getCityTreeAndCampus(UpLoadConvertHelper.convertToRequestBody(map)), new BaseObserver<BaseResponseData<ResponseCityTreeAndCampusData>>() {
            @Override
            public void onSuccess(BaseResponseData<ResponseCityTreeAndCampusData> data) {
                if (data.getData() != null) {
                    for (IBaseModelListener listener : mListenerArrayList) {
                        if (listener instanceof IAddStudentListener) {
                            ((IAddStudentListener) listener).onCityTreeAndCampusGetSuccess(data.getData());
                        }
                    }
                } else {
                    // Calling this observer's own onError reuses the listener loop below. A null
                    // payload therefore reaches listeners as a fixed no-data message, and the -1
                    // status is discarded.
                    onError("无数据", -1);
                }
            }

            @Override
            public void onError(String message, int status) {
                for (IBaseModelListener listener : mListenerArrayList) {
                    if (listener instanceof IAddStudentListener) {
                        ((IAddStudentListener) listener).onError(message);
                    }
                }
            }
        });
    }

    public void getAttendingSchool(Map<String, String> map) {
        apiSubscribe(apiStore.getAttendingSchool(UpLoadConvertHelper.convertToRequestBody(map)), new BaseNoDataObserver<BaseResponseData<List<ResponseAttendingSchoolData>>>() {
            @Override
            public void onSuccess(BaseResponseData<List<ResponseAttendingSchoolData>> data) {
                if (data.getData() != null) {
                    for (IBaseModelListener listener : mListenerArrayList) {
                        if (listener instanceof IAddStudentListener) {
                            ((IAddStudentListener) listener).onAttendingSchoolGetSuccess(data.getData());
                        }
                    }
                } else {
                    // Same pattern: a null school list becomes an error. An empty but non-null
                    // list still counts as success and is passed to listeners as it is.
                    onError("该地区暂无学校",-1);
                }
            }

            @Override
            public void onError(String message, int status) {
                for (IBaseModelListener listener : mListenerArrayList) {
                    if (listener instanceof IAddStudentListener) {
                        ((IAddStudentListener) listener).onError(message);
                    }
                }
            }
        });
    }

    public void addStudent(Map<String, String> map) {
        // A raw BaseNoDataObserver, so onSuccess receives an untyped BaseResponseData. Its payload
        // is never read; listeners learn only that the add succeeded.
        apiSubscribe(apiStore.addStudent(UpLoadConvertHelper.convertToRequestBody(map)), new BaseNoDataObserver() {
            @Override
            public void onSuccess(BaseResponseData data) {
                for (IBaseModelListener listener : mListenerArrayList) {
                    if (listener instanceof IAddStudentListener) {
                        ((IAddStudentListener) listener).onStudentAddSuccess();
                    }
                }
            }

            @Override
            public void onError(String message, int status) {
                for (IBaseModelListener listener : mListenerArrayList) {
                    if (listener instanceof IAddStudentListener) {
                        ((IAddStudentListener) listener).onError(message);
                    }
                }
            }
        });
    }

    public void getGradeData() {
        Map<String, String> map = new HashMap<>();
        // Every grade request sends findFlag as an empty string, and callers cannot pass other
        // parameters.
        map.put("findFlag","");
        apiSubscribe(apiStore.getGradeData(UpLoadConvertHelper.convertToRequestBody(map)), new BaseObserver<BaseResponseData<List<ResponseGradeData>>>() {
            @Override
            public void onSuccess(BaseResponseData<List<ResponseGradeData>> data) {
                // The grade list is forwarded without a null check, unlike the school lookup.
                for (IBaseModelListener listener : mListenerArrayList) {
                    if (listener instanceof IAddStudentListener) {
                        ((IAddStudentListener) listener).onGradeDataGetSuccess(data.getData());
                    }
                }
            }

            @Override
            public void onError(String message, int status) {
                // In each onError in this class the status code is dropped, and listeners receive
                // only the message.
                for (IBaseModelListener listener : mListenerArrayList) {
                    if (listener instanceof IAddStudentListener) {
                        ((IAddStudentListener) listener).onError(message);
                    }
                }
            }
        });
    }

    /**
     * A listener gets the same onError for a failure in any of the four requests, so the callback
     * alone does not show which request failed.
     */
    public interface IAddStudentListener extends IBaseModelListener {
        void onCityTreeAndCampusGetSuccess(ResponseCityTreeAndCampusData cityTreeAndCampusData);

        void onAttendingSchoolGetSuccess(List<ResponseAttendingSchoolData> data);

        void onStudentAddSuccess();

        void onGradeDataGetSuccess(List<ResponseGradeData> data);

        void onError(String message);
    }
}
