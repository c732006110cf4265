/*
 * Loads the messages of one type for a student and posts the result to dataState. getMessageByType
 * builds the same kind of request as the message center but with a single msgType. The screen
 * reads either the data or the error text from the UiState it observes.
 */
package com.jalnelia.alrabex.me.viewmodel

import androidx.lifecycle.MutableLiveData

import com.jalnelia.base.base.BaseViewModel
import com.jalnelia.base.network.bean.BaseResponseData
import com.jalnelia.base.utils.UpLoadConvertHelper
import com.jalnelia.custom.api.YytApis
import com.jalnelia.custom.bean.ResponseMessageData
import com.jalnelia.custom.observer.BaseObserver

class MessageListViewModel : BaseViewModel() {

    var dataState = MutableLiveData<UiState<ResponseMessageData>>()

    fun getMessageByType(studentId: String?, msgType: Int) {
        val map = HashMap<String, Any>()
        map.put("mailbox", 1)
        // One type is sent as a plain Int, not as an array of types.
        map.put("msgType", msgType)
        map.put("requestId", "" + System.currentTimeMillis())
        map.put("uid", studentId ?: "")
        apiSubscribe(
            YytApis.getInstance().apiStore.getMessageByType(UpLoadConvertHelper.convertToRequestBody(map)),
            object : BaseObserver<BaseResponseData<ResponseMessageData>>() {
                override fun onSuccess(t: BaseResponseData<ResponseMessageData>?) {
                    // A null response posts nothing; with no onNullData override, that case is
                    // left to BaseObserver.
                    t?.let {
                        dataState.postValue(
                            UiState(
                                isSuccess = true,
                                showSuccessDialog = t.data
                            )
                        )
                    }
                }

                // The error message becomes the failure text, or an empty string when absent.
                override fun onError(errMsg: String?, code: Int) {
                    dataState.postValue(
                        UiState(
                            showFailureDialog = errMsg ?: ""
                        )
                    )
                }
            })
    }

}
