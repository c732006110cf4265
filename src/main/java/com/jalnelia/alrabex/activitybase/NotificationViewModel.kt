/*
 * Marks one notification message as read on the server. The message id is pulled from the
 * notification content, the request is sent through YytApis, and the outcome is posted to
 * dataState as a UiState.
 */
package com.jalnelia.alrabex.activitybase

import androidx.lifecycle.MutableLiveData
import com.jalnelia.base.base.BaseViewModel
import com.jalnelia.base.network.bean.BaseResponseData
import com.jalnelia.base.utils.UpLoadConvertHelper
import com.jalnelia.custom.api.YytApis
import com.jalnelia.custom.observer.BaseObserver
import com.jalnelia.custom.utils.NotificationParseIntentUtils

class NotificationViewModel :BaseViewModel(){

    /**
     * Uses postValue, so observers get each result on the main thread even if the callback runs
     * elsewhere.
     */
    var dataState = MutableLiveData<UiState<String>>()

    fun updateSingleMsgReadStatus(msgContent: String?) {
        val msgId = NotificationParseIntentUtils.getMsgId(msgContent)
        // With no id, no request is made and dataState is not updated.
        if (msgId != null) {
            val observable = YytApis.getInstance().apiStore.updateSingleMsgReadStatus(
                UpLoadConvertHelper.convertToRequestBody(
                    msgId
                )
            )
            apiSubscribe(observable, object : BaseObserver<BaseResponseData<*>>() {
                override fun onError(errMsg: String, code: Int) {
                    dataState.postValue(UiState(error = errMsg))
                }

                override fun onSuccess(t: BaseResponseData<*>?) {
                    dataState.postValue(UiState(isSuccess = true, successMsg = t?.message))
                }

                // A response without data still counts as success, posting the same state as
                // onSuccess.
                override fun onNullData(t: BaseResponseData<*>?) {
                    dataState.postValue(UiState(isSuccess = true, successMsg = t?.message))
                }
            })
        }
    }
}
