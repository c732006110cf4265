/*
 * Submits an invoice request for an order and reports the outcome through dataState.
 * confirmInvoice builds a parameter map, converts it to a request body and hands the addInvoice
 * call to apiSubscribe. The observer's three callbacks each post a UiState for the screen to
 * observe.
 */
package com.jalnelia.alrabex.me.viewmodel

import androidx.lifecycle.MutableLiveData

import com.jalnelia.base.base.BaseViewModel
import com.jalnelia.base.network.bean.BaseResponseData
import com.jalnelia.base.utils.UpLoadConvertHelper
import com.jalnelia.custom.api.YytApis
import com.jalnelia.custom.observer.BaseObserver

class InvoiceConfirmViewModel : BaseViewModel() {

    /**
     * Carries the outcome of the last confirmInvoice call; postValue is used, so callbacks may
     * deliver it from any thread.
     */
    var dataState = MutableLiveData<UiState<String>>()

    fun confirmInvoice(studentId:String?, orderId:String?, email:String?, name:String?, type:Int) {
        val requestParams = HashMap<String, Any>()
        // Null ids, email and name are sent as empty strings rather than left out, so the request
        // always carries all five keys.
        requestParams["studentId"] = studentId ?: ""
        requestParams["email"]  = email ?: ""
        requestParams["name"] = name ?: ""
        requestParams["type"] = type
        requestParams["orderId"] = orderId ?: ""
        apiSubscribe(YytApis.getInstance().apiStore.addInvoice(UpLoadConvertHelper.convertToRequestBody(requestParams)), object : BaseObserver<BaseResponseData<String>>(){
            override fun onSuccess(t: BaseResponseData<String>?) {
                // A null response posts nothing, so observers see no update for that call.
                if (t != null) {
                    dataState.postValue(
                        UiState(
                            isSuccess = true,
                            showSuccessDialog = t.data
                        )
                    )
                }
            }

            override fun onError(errMsg: String?, code: Int) {
                dataState.postValue(
                    UiState(
                        showFailureDialog = errMsg ?: ""
                    )
                )
            }

            // Also treated as success, but the response's message, not its data, becomes the
            // success text; it is null when the response itself is null.
            override fun onNullData(t: BaseResponseData<String>?) {
                dataState.postValue(
                    UiState(
                        isSuccess = true,
                        showSuccessDialog = t?.message
                    )
                )
            }
        })
    }

}
