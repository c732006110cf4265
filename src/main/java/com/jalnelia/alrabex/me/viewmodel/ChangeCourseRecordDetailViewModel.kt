/*
 * Shows one class-change history record and lets the user withdraw it. getChooseClassDetail
 * requests the record by its id and posts the result on dataState; cancleChangeCourse sends a
 * cancel request and posts on mCancelCourseState. Both follow the same path: a one-key map becomes
 * a request body, apiSubscribe runs the observable, and the observer turns success, error or, for
 * cancel only, an empty body into a UiState.
 */
package com.jalnelia.alrabex.me.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jalnelia.base.base.BaseViewModel
import com.jalnelia.base.network.bean.BaseResponseData
import com.jalnelia.base.utils.UpLoadConvertHelper
import com.jalnelia.custom.api.YytApis
import com.jalnelia.custom.bean.ResponseCourseRecordDetail
import com.jalnelia.custom.observer.BaseObserver
import java.util.HashMap

class ChangeCourseRecordDetailViewModel : BaseViewModel() {
    var dataState = MutableLiveData<UiState<ResponseCourseRecordDetail>>()
    /**
     * Carries a String result; after an empty body it holds the literal "success" instead of
     * server data.
     */
    var mCancelCourseState = MutableLiveData<UiState<String>>()

    fun getChooseClassDetail(recordId: String) {
        val requestData = HashMap<String, String>()
        // The record id is sent under adjustCourseHistoryRecordId; the parameter is non-null, so
        // no empty-string fallback is needed.
        requestData["adjustCourseHistoryRecordId"] = recordId

        val observable = YytApis.getInstance().apiStore.getCourseRecordDetail(
            UpLoadConvertHelper.convertToRequestBody(
                requestData
            )
        )
        apiSubscribe(
            observable, object : BaseObserver<BaseResponseData<ResponseCourseRecordDetail>>() {
                override fun onSuccess(t: BaseResponseData<ResponseCourseRecordDetail>?) {
                    // Nothing is posted when the whole response is null.
                    t?.let {
                        val uiState = UiState<ResponseCourseRecordDetail>(
                            success = true,
                            data = it.data
                        )
                        dataState.postValue(uiState)
                    }
                }

                override fun onError(errMsg: String?, code: Int) {
                    // Error state is three false flags and the message, with a null message turned
                    // into an empty string; the code is ignored.
                    val uiState = UiState<ResponseCourseRecordDetail>(
                        false,
                        false,
                        false,
                        errMsg ?: ""
                    )
                    dataState.postValue(uiState)
                }
            })
    }

    fun cancleChangeCourse(courseId: String) {
        val requestData = HashMap<String, String>()
        // The cancel endpoint takes the id under the key "id", not the history-record key used by
        // the detail request.
        requestData["id"] = courseId

        val observable = YytApis.getInstance().apiStore.cancelChangeCourse(
            UpLoadConvertHelper.convertToRequestBody(
                requestData
            )
        )
        apiSubscribe(
            observable, object : BaseObserver<BaseResponseData<String>>() {
                override fun onSuccess(t: BaseResponseData<String>?) {
                    // The server's string data is passed through unchanged with success true.
                    t?.let {
                        val uiState = UiState<String>(
                            success = true,
                            data = it.data
                        )
                        mCancelCourseState.postValue(uiState)
                    }
                }

                override fun onError(errMsg: String?, code: Int) {
                    val uiState = UiState<String>(
                        false,
                        false,
                        false,
                        errMsg ?: ""
                    )
                    mCancelCourseState.postValue(uiState)
                }

                // An empty response body still means the cancellation went through
                override fun onNullData(t: BaseResponseData<String>?) {
                    val uiState = UiState<String>(
                        success = true,
                        data = "success"
                    )
                    mCancelCourseState.postValue(uiState)
                }
            })
    }
}
