/*
 * Loads and then submits a class change for a student over two separate requests, each reporting
 * its outcome through its own LiveData. getConfirmCourseData fetches the details to confirm and
 * publishes them on dataState, while confirmChangeCourse sends the change and publishes on
 * confirmState. Both build a string map, turn it into a request body with UpLoadConvertHelper, and
 * pass the resulting observable to apiSubscribe with an observer that wraps the response or error
 * message in a UiState. Neither method calls the other, so the screen decides the order, and the
 * two results never overwrite each other.
 */
package com.jalnelia.alrabex.me.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jalnelia.base.base.BaseViewModel
import com.jalnelia.base.network.bean.BaseResponseData
import com.jalnelia.base.utils.UpLoadConvertHelper
import com.jalnelia.custom.api.YytApis
import com.jalnelia.custom.bean.ResponseConfirmCourseSuccessData
import com.jalnelia.custom.bean.ResponseCourseConfirmDetail
import com.jalnelia.custom.observer.BaseObserver
import java.util.HashMap

class ChangeCourseConfirmViewModel : BaseViewModel() {
    /**
     * Receives the detail result; postValue lets the observer callbacks update it from any thread.
     */
    var dataState = MutableLiveData<UiState<ResponseCourseConfirmDetail>>()
    /**
     * Receives the submit result separately, so a failed submit does not replace details already
     * loaded into dataState.
     */
    var confirmState = MutableLiveData<UiState<ResponseConfirmCourseSuccessData>>()

    fun getConfirmCourseData(
        studentId: String?, curClassId: String?, classSequence: String?,
        targetClassId: String?, originOrderId: String?
    ) {
        // Null arguments become empty strings, so all five keys are always sent; only this detail
        // request carries originOrderId.
        val requestData = HashMap<String, String>()
        requestData["studentId"] = studentId ?: ""
        requestData["curClassId"] = curClassId ?: ""
        requestData["classSequence"] = classSequence ?: ""
        requestData["targetClassId"] = targetClassId ?: ""
        requestData["originOrderId"] = originOrderId ?: ""
        val observable = YytApis.getInstance().apiStore.getConfirmCourseDetail(
            UpLoadConvertHelper.convertToRequestBody(
                requestData
            )
        )
        apiSubscribe(
            observable, object : BaseObserver<BaseResponseData<ResponseCourseConfirmDetail>>() {
                override fun onSuccess(t: BaseResponseData<ResponseCourseConfirmDetail>?) {
                    // When the whole response is null nothing is posted, and observers keep the
                    // previous state.
                    t?.let {
                        val uiState = UiState<ResponseCourseConfirmDetail>(
                            success = true,
                            data = it.data
                        )
                        dataState.postValue(uiState)
                    }
                }

                override fun onError(errMsg: String?, code: Int) {
                    // Failure posts three false flags plus the error message, or an empty string
                    // when none is given; the code argument is not used.
                    val uiState = UiState<ResponseCourseConfirmDetail>(
                        false,
                        false,
                        false,
                        errMsg ?: ""
                    )
                    dataState.postValue(uiState)
                }
            })
    }

    fun confirmChangeCourse(
        studentId: String?, curClassId: String?, classSequence: String?,
        targetClassId: String?
    ) {
        // Same keys as the detail request minus originOrderId, with nulls again sent as empty
        // strings.
        val requestData = HashMap<String, String>()
        requestData["studentId"] = studentId ?: ""
        requestData["curClassId"] = curClassId ?: ""
        requestData["classSequence"] = classSequence ?: ""
        requestData["targetClassId"] = targetClassId ?: ""
        val observable = YytApis.getInstance().apiStore.confirmChangeCourse(
            UpLoadConvertHelper.convertToRequestBody(
                requestData
            )
        )
        apiSubscribe(
            observable,
            object : BaseObserver<BaseResponseData<ResponseConfirmCourseSuccessData>>() {
                override fun onSuccess(t: BaseResponseData<ResponseConfirmCourseSuccessData>?) {
                    t?.let {
                        val uiState = UiState<ResponseConfirmCourseSuccessData>(
                            success = true,
                            data = it.data
                        )
                        // Observers of confirmState get the server's data wrapped with success set
                        // to true.
                        confirmState.postValue(uiState)
                    }
                }

                override fun onError(errMsg: String?, code: Int) {
                    val uiState = UiState<ResponseConfirmCourseSuccessData>(
                        false,
                        false,
                        false,
                        errMsg ?: ""
                    )
                    confirmState.postValue(uiState)
                }
            })
    }
}
