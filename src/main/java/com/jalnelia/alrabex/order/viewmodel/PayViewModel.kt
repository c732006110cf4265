/*
 * Runs the order-payment network calls and posts each result to the screen through a LiveData
 * field of its own. Every method puts its arguments into a HashMap and turns it into a request
 * body with UpLoadConvertHelper. It then subscribes to one YytApis endpoint via apiSubscribe, and
 * the BaseObserver callbacks post a UiState with postValue, so they may run off the main thread.
 * The calls share nothing but these fields and the bigOrderId the caller passes, and none of them
 * checks whether another has run first.
 */
package com.jalnelia.alrabex.order.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jalnelia.base.base.BaseViewModel
import com.jalnelia.base.network.bean.BaseResponseData
import com.jalnelia.base.utils.UpLoadConvertHelper
import com.jalnelia.custom.api.YytApis
import com.jalnelia.custom.bean.ResponseOrderDetailData
import com.jalnelia.custom.bean.ResponsePayResult
import com.jalnelia.custom.bean.ResponsePayselectData
import com.jalnelia.custom.bean.WechatPayInfo
import com.jalnelia.custom.observer.BaseObserver
import java.util.HashMap

class PayViewModel : BaseViewModel() {

    /**
     * Holds the order detail on success, or an error message on failure.
     */
    var dataState = MutableLiveData<UiState<ResponseOrderDetailData>>()
    /**
     * Holds the prepay data that an app-pay request is built from.
     */
    var prePaydataState = MutableLiveData<UiState<WechatPayInfo>>()
    /**
     * Holds the payment options offered for an order.
     */
    var paySelectState = MutableLiveData<UiState<List<ResponsePayselectData>>>()
    /**
     * Holds the outcome of reporting a finished payment to the server.
     */
    var paySuccessdataState = MutableLiveData<UiState<Boolean>>()
    /**
     * Always posted with isSuccess true, so only data tells paid from not paid.
     */
    var isPaySuccessState = MutableLiveData<UiState<Boolean>>()

    fun getOrderDetail(studentId: String, bigOrderId: String) {
        val map = HashMap<String, Any?>().apply {
            put("bigOrderId", bigOrderId)
            put("studentId", studentId)
        }

        // 接受的是统一的BaseResponse数据
        apiSubscribe(YytApis.getInstance().apiStore.getOrderDetail(UpLoadConvertHelper.convertToRequestBody(map)), object : BaseObserver<BaseResponseData<ResponseOrderDetailData>>(){
            override fun onSuccess(t: BaseResponseData<ResponseOrderDetailData>?) {
                // A null response posts nothing, so observers keep whatever dataState held before.
                t?.let {
                    dataState.postValue(UiState(isSuccess = true, data = t.data))
                }
            }

            override fun onError(errMsg: String?, code: Int) {
                // A null message becomes an empty string, so observers never receive null here.
                dataState.postValue(UiState(errorMsg = errMsg ?: ""))
            }
        })

    }

    fun getPayselectInfo(bigOrderId: String) {
        val map = HashMap<String, Any?>().apply {
            put("bigOrderId", bigOrderId)
        }

        apiSubscribe(YytApis.getInstance().apiStore.paySelect(UpLoadConvertHelper.convertToRequestBody(map)), object : BaseObserver<BaseResponseData<List<ResponsePayselectData>>>(){
            override fun onSuccess(t: BaseResponseData<List<ResponsePayselectData>>?) {
                // As in getOrderDetail, a null response leaves paySelectState unchanged.
                t?.let {
                    paySelectState.postValue(UiState(isSuccess = true, data = t.data))
                }
            }

            override fun onError(errMsg: String?, code: Int) {
                paySelectState.postValue(UiState(errorMsg = errMsg ?: ""))
            }
        })
    }

    /**
     * 获取预支付信息
     */
    fun getPrePayInfo(stageIds: List<String>?) {
        val map = HashMap<String, Any?>().apply {
            // The list is put into the map as given, including when it is null.
            put("stageIds", stageIds)
        }

        // 接受的是微信支付的数据
        apiSubscribe(YytApis.getInstance().apiStore.prepayOrder(UpLoadConvertHelper.convertToRequestBody(map)), object : BaseObserver<BaseResponseData<WechatPayInfo>>() {
            override fun onSuccess(t: BaseResponseData<WechatPayInfo>?) {
                t?.let {
                    prePaydataState.postValue(UiState(isSuccess = true, data = t.data))
                }
            }

            override fun onError(errMsg: String?, code: Int) {
                prePaydataState.postValue(UiState(errorMsg = errMsg ?: ""))
            }
        })
    }

    /**
     * 获取支付结果
     *
     * 传入 bigOrderId 与是否0元支付
     */
    fun isPaySuccess(bigOrderId:String, whetherZeroPay: Boolean = false) {
        val map = HashMap<String, Any?>().apply {
            put("bigOrderId", bigOrderId)
            put("whetherZeroPay", whetherZeroPay)
        }

        // 接受的是支付结果数据
        apiSubscribe(YytApis.getInstance().apiStore.getPayResult(UpLoadConvertHelper.convertToRequestBody(map)), object : BaseObserver<BaseResponseData<ResponsePayResult>>() {
            override fun onSuccess(t: BaseResponseData<ResponsePayResult>?) {
                if (t != null) {
                    // Payment counts as done only when the result lists at least one order number:
                    // two orderNos give true, an empty list gives false.
                    if (t.data.orderNos.size > 0) {
                        isPaySuccessState.postValue(UiState(isSuccess = true, data = true))
                    } else {
                        isPaySuccessState.postValue(UiState(isSuccess = true, data = false))
                    }
                } else {
                    // A null response is treated the same as an empty order list.
                    isPaySuccessState.postValue(UiState(isSuccess = true, data = false))
                }
            }

            override fun onError(errMsg: String?, code: Int) {
                // Errors are folded into "not paid" instead of an error state, so the error
                // message and code never reach the UI.
                isPaySuccessState.postValue(UiState(isSuccess = true, data = false))
            }
        })
    }

    /**
     * 上报支付成功
     */
    fun paySuccess(bigOrderId: String, stageIds: List<String>?) {
        val map = HashMap<String, Any?>().apply {
            put("bigOrderId", bigOrderId)
            put("stageIds", stageIds)
        }

        // 接受的是统一的BaseResponse数据
        apiSubscribe(YytApis.getInstance().apiStore.paySuccess(UpLoadConvertHelper.convertToRequestBody(map)), object : BaseObserver<BaseResponseData<Boolean>>() {
            override fun onSuccess(t: BaseResponseData<Boolean>?) {
                t?.let {
                    paySuccessdataState.postValue(UiState(isSuccess = true, data = t.data))
                }
            }

            // On the onNullData path the report is still posted as successful, with true as data.
            override fun onNullData(t: BaseResponseData<Boolean>?) {
                paySuccessdataState.postValue(UiState(isSuccess = true, data = true))
            }

            override fun onError(errMsg: String?, code: Int) {
                paySuccessdataState.postValue(UiState(errorMsg = errMsg ?: ""))
            }
        })
    }
}
