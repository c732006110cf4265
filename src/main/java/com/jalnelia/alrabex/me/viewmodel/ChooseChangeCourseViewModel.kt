/*
 * Fetches the class-change choices for one student's class and order and posts a single UiState on
 * dataState: the response data with success true, or, on error, three false flags with the
 * message. It follows the same request-body and apiSubscribe path as the other class-change view
 * models and keeps no state besides the LiveData.
 */
package com.jalnelia.alrabex.me.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jalnelia.base.base.BaseViewModel
import com.jalnelia.base.network.bean.BaseResponseData
import com.jalnelia.base.utils.UpLoadConvertHelper
import com.jalnelia.custom.api.YytApis
import com.jalnelia.custom.bean.ResponseChooseCourseData
import com.jalnelia.custom.observer.BaseObserver
import java.util.HashMap

class ChooseChangeCourseViewModel : BaseViewModel() {
    var dataState = MutableLiveData<UiState<ResponseChooseCourseData>>()

    fun getChooseClassDetail(studentId: String?, classId: String?, orderId: String?) {
        val requestData = HashMap<String, String>()
        // Null ids are sent as empty strings, so all three keys are always present.
        requestData["studentId"] = studentId ?: ""
        requestData["classId"] = classId ?: ""
        requestData["orderId"] = orderId ?: ""

        val observable = YytApis.getInstance().apiStore.getChooseClassDetail(
            UpLoadConvertHelper.convertToRequestBody(
                requestData
            )
        )
        apiSubscribe(
            observable, object : BaseObserver<BaseResponseData<ResponseChooseCourseData>>() {
                override fun onSuccess(t: BaseResponseData<ResponseChooseCourseData>?) {
                    // A null response posts nothing, leaving the previous state in place.
                    t?.let {
                        val uiState = UiState<ResponseChooseCourseData>(
                            success = true,
                            data = it.data
                        )
                        dataState.postValue(uiState)
                    }
                }

                override fun onError(errMsg: String?, code: Int) {
                    val uiState = UiState<ResponseChooseCourseData>(false, false, false, errMsg ?: "")
                    dataState.postValue(uiState)
                }
            })
    }
}
