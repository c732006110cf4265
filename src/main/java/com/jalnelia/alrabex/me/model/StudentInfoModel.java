/*
 * Backs a student profile form by loading its reference data (schools, grades, avatar images,
 * provinces and cities, campuses) and saving the edited student. Each public method posts a
 * request built by UpLoadConvertHelper through apiStore and apiSubscribe. It then sends the result
 * to every listener in mListenerArrayList that implements IStudentInfoListener; other listeners
 * are skipped. The calls are independent, so a screen can issue them in any order, and each
 * success arrives on its own callback while all failures share onError(String). Only
 * getAttendingSchool checks the response for null before reporting success.
 */
package com.jalnelia.alrabex.me.model;

import com.jalnelia.base.model.SuperBaseModel;
import com.jalnelia.base.network.bean.BaseResponseData;
import com.jalnelia.base.utils.UpLoadConvertHelper;
import com.jalnelia.custom.bean.ResponseAttendingSchoolData;
import com.jalnelia.custom.bean.ResponseCityTreeAndCampusData;
import com.jalnelia.custom.bean.ResponseGradeData;
import com.jalnelia.custom.bean.ResponseHeadImgData;
import com.jalnelia.custom.observer.BaseNoDataObserver;
import com.jalnelia.custom.observer.BaseObserver;
import com.jalnelia.alrabex.model.YytBaseModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudentInfoModel<T> extends YytBaseModel<T> {

    /**
     * The params map is sent as is; the caller and the server decide which keys select the area.
     */
    public void getAttendingSchool(Map<String, String> params) {
        apiSubscribe(apiStore.getAttendingSchool(UpLoadConvertHelper.convertToRequestBody(params)), new BaseNoDataObserver<BaseResponseData<List<ResponseAttendingSchoolData>>>() {
            @Override
            public void onError(String message, int requestCode) {
                for (IBaseModelListener listener : mListenerArrayList) {
                    if (listener instanceof StudentInfoModel.IStudentInfoListener) {
                        StudentInfoModel.IStudentInfoListener accountListener = (StudentInfoModel.IStudentInfoListener) listener;
                        accountListener.onError(message);
                    }
                }
            }

            @Override
            public void onSuccess(BaseResponseData<List<ResponseAttendingSchoolData>> responseData) {
                // Both the wrapper and its data must be present. A missing list is reported with a
                // fixed message and request code -1, routed through this observer's own onError,
                // so listeners see it like a network failure.
                if (responseData != null && responseData.getData() != null) {
                    for (IBaseModelListener listener : mListenerArrayList) {
                        if (listener instanceof StudentInfoModel.IStudentInfoListener) {
                            StudentInfoModel.IStudentInfoListener accountListener = (StudentInfoModel.IStudentInfoListener) listener;
                            // An empty but non-null list still counts as success, so listeners
                            // must handle zero schools themselves.
                            accountListener.onAttendingSchoolGetSuccess(responseData.getData());
                        }
                    }
                }else {
                    onError("该地区暂无学校", -1);
                }
            }
        });
    }

    /**
     * Posts to the same addStudent endpoint used for address edits; the response body is ignored
     * and only success or failure reaches the listener.
     */
    public void editStudent(Map<String, String> studentParams) {
        apiSubscribe(apiStore.addStudent(UpLoadConvertHelper.convertToRequestBody(studentParams)), new BaseNoDataObserver() {
            @Override
            public void onError(String message, int requestCode) {
                for (SuperBaseModel.IBaseModelListener listener : mListenerArrayList) {
                    if (listener instanceof StudentInfoModel.IStudentInfoListener) {
                        StudentInfoModel.IStudentInfoListener accountListener = (StudentInfoModel.IStudentInfoListener) listener;
                        accountListener.onError(message);
                    }
                }
            }

            @Override
            public void onSuccess(BaseResponseData responseData) {
                for (SuperBaseModel.IBaseModelListener listener : mListenerArrayList) {
                    if (listener instanceof StudentInfoModel.IStudentInfoListener) {
                        StudentInfoModel.IStudentInfoListener accountListener = (StudentInfoModel.IStudentInfoListener) listener;
                        accountListener.onStudentEditSuccess();
                    }
                }
            }
        });
    }

    /**
     * Takes no arguments: the request always carries a single findFlag key with an empty value.
     */
    public void getGradeData() {
        Map<String, String> params = new HashMap<>();
        params.put("findFlag", "");
        apiSubscribe(apiStore.getGradeData(UpLoadConvertHelper.convertToRequestBody(params)), new BaseObserver<BaseResponseData<List<ResponseGradeData>>>() {

            @Override
            public void onSuccess(BaseResponseData<List<ResponseGradeData>> responseData) {
                    for (IBaseModelListener listener : mListenerArrayList) {
                        if (listener instanceof StudentInfoModel.IStudentInfoListener) {
                            StudentInfoModel.IStudentInfoListener accountListener = (StudentInfoModel.IStudentInfoListener) listener;
                            // No null check here, so listeners receive whatever getData returns,
                            // including null.
                            accountListener.onGradeDataGetSuccess(responseData.getData());
                        }
                    }
            }

            @Override
            public void onError(String message, int requestCode) {
                for (IBaseModelListener listener : mListenerArrayList) {
                    if (listener instanceof StudentInfoModel.IStudentInfoListener) {
                        StudentInfoModel.IStudentInfoListener accountListener = (StudentInfoModel.IStudentInfoListener) listener;
                        accountListener.onError(message);
                    }
                }
            }
        });
    }

    /**
     * Implementers get one success callback per loader plus onStudentEditSuccess for saves;
     * onError carries only the message, so a listener cannot tell which request failed.
     */
    public interface IStudentInfoListener extends SuperBaseModel.IBaseModelListener {
        void onAttendingSchoolGetSuccess(List<ResponseAttendingSchoolData> responseAttendingSchoolData);
        void onGradeDataGetSuccess(List<ResponseGradeData> responseGradeData);
        void onCampusGetSuccess(ResponseCityTreeAndCampusData.CampusOrganTreeVoBean data);
        void onProvinceAndCityGetSuccess(List<ResponseCityTreeAndCampusData.AreaVosBeanX> data);
        void onHeadImgsGetSuccess(ResponseHeadImgData data);
        void onStudentEditSuccess();
        void onError(String error);
    }

    /**
     * The request body is built from an empty string, so the call carries no parameters of its
     * own.
     */
    public void getHeadImgs(){
        apiSubscribe(apiStore.getHeadImgs(UpLoadConvertHelper.convertToRequestBody("")), new BaseObserver<BaseResponseData<ResponseHeadImgData>>() {

            @Override
            public void onSuccess(BaseResponseData<ResponseHeadImgData> responseData) {
                for (IBaseModelListener listener : mListenerArrayList) {
                    if (listener instanceof StudentInfoModel.IStudentInfoListener) {
                        StudentInfoModel.IStudentInfoListener accountListener = (StudentInfoModel.IStudentInfoListener) listener;
                        accountListener.onHeadImgsGetSuccess(responseData.getData());
                    }
                }
            }

            @Override
            public void onError(String message, int requestCode) {
                for (SuperBaseModel.IBaseModelListener listener : mListenerArrayList) {
                    if (listener instanceof StudentInfoModel.IStudentInfoListener) {
                        StudentInfoModel.IStudentInfoListener accountListener = (StudentInfoModel.IStudentInfoListener) listener;
                        accountListener.onError(message);
                    }
                }
            }
        });
    }

    /**
     * The response is typed as a single campus tree node and passed to onCampusGetSuccess without
     * a null check.
     */
    public void getCampus(Map<String, String> campusParams) {
        apiSubscribe(apiStore.getAreaAndCampus(UpLoadConvertHelper.convertToRequestBody(campusParams)), new BaseObserver<BaseResponseData<ResponseCityTreeAndCampusData.CampusOrganTreeVoBean>>() {

            @Override
            public void onSuccess(BaseResponseData<ResponseCityTreeAndCampusData.CampusOrganTreeVoBean> responseData) {
                for (IBaseModelListener listener : mListenerArrayList) {
                    if (listener instanceof StudentInfoModel.IStudentInfoListener) {
                        StudentInfoModel.IStudentInfoListener accountListener = (StudentInfoModel.IStudentInfoListener) listener;
                        accountListener.onCampusGetSuccess(responseData.getData());
                    }
                }
            }

            @Override
            public void onError(String message, int requestCode) {
                for (SuperBaseModel.IBaseModelListener listener : mListenerArrayList) {
                    if (listener instanceof StudentInfoModel.IStudentInfoListener) {
                        StudentInfoModel.IStudentInfoListener accountListener = (StudentInfoModel.IStudentInfoListener) listener;
                        accountListener.onError(message);
                    }
                }
            }
        });
    }

    /**
     * Like getHeadImgs it sends an empty body; the returned list of area nodes goes straight to
     * onProvinceAndCityGetSuccess.
     */
    public void getProvinceAndCity() {
        apiSubscribe(apiStore.getProvinceAndCity(UpLoadConvertHelper.convertToRequestBody("")), new BaseObserver<BaseResponseData<List<ResponseCityTreeAndCampusData.AreaVosBeanX>>>() {

            @Override
            public void onSuccess(BaseResponseData<List<ResponseCityTreeAndCampusData.AreaVosBeanX>> responseData) {
                for (SuperBaseModel.IBaseModelListener listener : mListenerArrayList) {
                    if (listener instanceof StudentInfoModel.IStudentInfoListener) {
                        StudentInfoModel.IStudentInfoListener accountListener = (StudentInfoModel.IStudentInfoListener) listener;
                        accountListener.onProvinceAndCityGetSuccess(responseData.getData());
                    }
                }
            }

            @Override
            public void onError(String message, int requestCode) {
                for (SuperBaseModel.IBaseModelListener listener : mListenerArrayList) {
                    if (listener instanceof StudentInfoModel.IStudentInfoListener) {
                        StudentInfoModel.IStudentInfoListener accountListener = (StudentInfoModel.IStudentInfoListener) listener;
                        accountListener.onError(message);
                    }
                }
            }
        });
    }
}
