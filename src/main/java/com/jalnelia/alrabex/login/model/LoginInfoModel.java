/*
 * Fetches the city-and-campus tree and the grade list, and adds a student, reporting each outcome
 * to registered listeners. Each public method turns its parameters into a request body with
 * UpLoadConvertHelper and passes the observable to the inherited apiSubscribe. Each observer then
 * walks the inherited listener list and calls only the entries that implement ILoginInfoListener.
 * Adding a student chains two requests: the add call, then a parent-info fetch whose student list
 * goes to StudentListCompareUtil before success is announced. Server errors and empty results both
 * end in the same onError(String) callback.
 */
package com.jalnelia.alrabex.login.model;

import com.jalnelia.base.model.SuperBaseModel;
import com.jalnelia.base.network.bean.BaseResponseData;
import com.jalnelia.base.network.exception.ErrorMessageException;
import com.jalnelia.base.utils.UpLoadConvertHelper;
import com.jalnelia.custom.bean.ResponseCityTreeAndCampusData;
import com.jalnelia.custom.bean.ResponseGradeData;
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList;
import com.jalnelia.custom.observer.BaseObserver;
import com.jalnelia.alrabex.model.YytBaseModel;
import com.jalnelia.alrabex.utils.StudentListCompareUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginInfoModel<T> extends YytBaseModel<T> {
    /**
     * Callbacks for this model. onError receives only the message, so the numeric code given to
     * the observers is not passed on.
     */
    public interface ILoginInfoListener extends SuperBaseModel.IBaseModelListener {
        void onError(String message);
        void onCityTreeAndCampusGetSuccess(ResponseCityTreeAndCampusData data);
        void onGradeDataGetSuccess(List<ResponseGradeData> gradeDataList);
        void onStudentAddSuccess();
    }

    public LoginInfoModel() {

    }

    /**
     * Listeners get the tree only when the response carries a non-null payload.
     */
    public void getCityTreeAndCampus(Map<String, String> paramsMap) {
        apiSubscribe(apiStore.getCityTreeAndCampus(UpLoadConvertHelper.convertToRequestBody(paramsMap)), new BaseObserver<BaseResponseData<ResponseCityTreeAndCampusData>>() {
            @Override
            public void onSuccess(BaseResponseData<ResponseCityTreeAndCampusData> data) {
                if (data.getData() != null) {
                    for (IBaseModelListener listener : mListenerArrayList) {
                        if (listener instanceof ILoginInfoListener) {
                            ((ILoginInfoListener) listener).onCityTreeAndCampusGetSuccess(data.getData());
                        }
                    }
                } else {
                    // Calls this observer's own onError override, so an empty payload reaches
                    // listeners through the same path as a failed request.
                    onError("无数据", -1);
                }
            }

            @Override
            public void onError(String msg, int code) {
                for (IBaseModelListener listener : mListenerArrayList) {
                    if (listener instanceof ILoginInfoListener) {
                        ((ILoginInfoListener) listener).onError(msg);
                    }
                }
            }
        });
    }

    /**
     * Succeeds only when both requests succeed and the refreshed parent data still lists at least
     * one student.
     */
    public void addStudent(Map paramsMap) {
        Observable<BaseResponseData<ResponseUserInfoAndStudentList>> studentListBaseResponseData = apiStore.addStudent(UpLoadConvertHelper.convertToRequestBody(paramsMap)).flatMap(new Function<BaseResponseData, ObservableSource<BaseResponseData<ResponseUserInfoAndStudentList>>>() {
            @Override
            public ObservableSource<BaseResponseData<ResponseUserInfoAndStudentList>> apply(BaseResponseData baseResponseData) throws Exception {
                // Only code 200 moves on to the parent-info request; any other code is thrown as
                // ErrorMessageException, which ends the chain, so getParentInfo is never called.
                if (200 == baseResponseData.getCode()) {
                    // The follow-up request is built from an empty string instead of a parameter
                    // map.
                    return apiStore.getParentInfo(UpLoadConvertHelper.convertToRequestBody(""));
                } else {
                    throw new ErrorMessageException(baseResponseData.getCode(), baseResponseData.getMessage());
                }
            }
        });


        apiSubscribe(studentListBaseResponseData, new BaseObserver<BaseResponseData<ResponseUserInfoAndStudentList>>() {
            @Override
            public void onSuccess(BaseResponseData<ResponseUserInfoAndStudentList> data) {
                // Parent data is required because its id is passed to the comparison step below.
                if (data.getData() != null && data.getData().getParentData() != null) {
                    StudentListCompareUtil.compareStudentList(data.getData().getStudentList(), data.getData().getParentData().getParentId());
                    // A null or empty student list after adding counts as failure, even though the
                    // add call itself returned 200.
                    if (data.getData().getStudentList() != null && data.getData().getStudentList().size() > 0) {
                        for (IBaseModelListener listener : mListenerArrayList) {
                            if (listener instanceof ILoginInfoListener) {
                                ((ILoginInfoListener) listener).onStudentAddSuccess();
                            }
                        }
                    } else {
                        onError("无数据", -1);
                    }
                } else {
                    onError("无数据", -1);
                }

            }

            @Override
            public void onError(String msg, int code) {
                for (IBaseModelListener listener : mListenerArrayList) {
                    if (listener instanceof ILoginInfoListener) {
                        ((ILoginInfoListener) listener).onError(msg);
                    }
                }
            }
        });
    }

    /**
     * Takes no arguments; the request always carries a findFlag key with an empty value.
     */
    public void getGradeData() {
        Map paramsMap = new HashMap();
        paramsMap.put("findFlag", "");
        apiSubscribe(apiStore.getGradeData(UpLoadConvertHelper.convertToRequestBody(paramsMap)), new BaseObserver<BaseResponseData<List<ResponseGradeData>>>() {
            @Override
            public void onSuccess(BaseResponseData<List<ResponseGradeData>> data) {
                // Listeners receive data.getData() as returned, without the null check the other
                // two handlers make.
                for (IBaseModelListener listener : mListenerArrayList) {
                    if (listener instanceof ILoginInfoListener) {
                        ((ILoginInfoListener) listener).onGradeDataGetSuccess(data.getData());
                    }
                }
            }

            @Override
            public void onError(String msg, int code) {
                for (IBaseModelListener listener : mListenerArrayList) {
                    if (listener instanceof ILoginInfoListener) {
                        ((ILoginInfoListener) listener).onError(msg);
                    }
                }
            }
        });
    }
}
