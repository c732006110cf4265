/*
 * Drives the message center: one call fetches count data per message type, another marks messages
 * read. Both build the same request map (mailbox 1, types 0, 1 and 2, a requestId and the uid) and
 * send it through apiSubscribe. Results go to separate LiveData fields, so a count update and a
 * read-status update never overwrite each other's state. Nothing here orders the two calls.
 */
package com.jalnelia.alrabex.me.viewmodel

import androidx.lifecycle.MutableLiveData

import com.jalnelia.base.base.BaseViewModel
import com.jalnelia.base.network.bean.BaseResponseData
import com.jalnelia.base.utils.UpLoadConvertHelper
import com.jalnelia.custom.api.YytApis
import com.jalnelia.custom.bean.ResponseMessageTypeCount
import com.jalnelia.custom.observer.BaseObserver

class MessageCenterViewModel : BaseViewModel() {

    /**
     * Holds the per-type count list from getMessageCountByType.
     */
    var dataState = MutableLiveData<UiState<List<ResponseMessageTypeCount>>>()

    /**
     * Holds the outcome of setAllMessageRead.
     */
    var dataUpdateMsgState = MutableLiveData<UiState<String>>()

    fun pushMessage() {
    }

    fun getMessageCountByType(studentId: String?) {
        val map = HashMap<String, Any>()
        map.put("mailbox", 1)
        // All three message types are sent in one request as an array.
        map.put("msgType", arrayOf(0, 1, 2))
        // The current time in milliseconds, as a string, gives each request its id; two calls in
        // the same millisecond would share one.
        map.put("requestId", "" + System.currentTimeMillis())
        map.put("uid", studentId ?: "")
        apiSubscribe(
            YytApis.getInstance().apiStore.getMessageCountByType(UpLoadConvertHelper.convertToRequestBody(map)),
            object : BaseObserver<BaseResponseData<List<ResponseMessageTypeCount>>>() {
                // A null response posts nothing; a non-null one posts its data even if that data
                // is null.
                override fun onSuccess(t: BaseResponseData<List<ResponseMessageTypeCount>>?) {
                    t?.let {
                        dataState.postValue(
                            UiState(
                                isSuccess = true,
                                showSuccessDialog = t.data
                            )
                        )
                    }
                }

                // No onNullData override is given here, so that case is handled by BaseObserver
                // and not by this class.
                override fun onError(errMsg: String?, code: Int) {
                    dataState.postValue(
                        UiState(
                            showFailureDialog = errMsg ?: ""
                        )
                    )
                }
            })
    }

    fun setAllMessageRead(studentId: String?) {
        val map = HashMap<String, Any>()
        map.put("mailbox", 1)
        // Same map as the count request, so read status changes for the same mailbox and types
        // that are counted.
        map.put("msgType", arrayOf(0, 1, 2))
        map.put("requestId", "" + System.currentTimeMillis())
        map.put("uid", studentId ?: "")
        apiSubscribe(
            YytApis.getInstance().apiStore.updateMsgReadStatus(UpLoadConvertHelper.convertToRequestBody(map)),
            object : BaseObserver<BaseResponseData<String>>() {
                override fun onSuccess(t: BaseResponseData<String>?) {
                    t?.let {
                        dataUpdateMsgState.postValue(
                            UiState(
                                isSuccess = true,
                                showSuccessDialog = t.data
                            )
                        )
                    }
                }

                override fun onError(errMsg: String?, code: Int) {
                    dataUpdateMsgState.postValue(
                        UiState(
                            showFailureDialog = errMsg ?: ""
                        )
                    )
                }

                // A response without data still counts as success and posts a fixed confirmation
                // text instead of server text.
                override fun onNullData(t: BaseResponseData<String>?) {
                    dataUpdateMsgState.postValue(
                        UiState(
                            isSuccess = true,
                            showSuccessDialog = "操作成功"
                        )
                    )
                }
            })
    }
}
