/*
 * Loads one order's details, cancels an order and deletes an order, each posting its outcome as a
 * UiState on its own LiveData field. Each method packs its ids into a map, converts it with
 * UpLoadConvertHelper, calls the matching apiStore endpoint and subscribes through apiSubscribe
 * with a BaseObserver. Cancel and delete report the server's message text rather than a data
 * payload. They also treat a null-data response as success, whereas the detail request only
 * overrides success and error.
 */
package com.jalnelia.alrabex.order.viewmodel

import androidx.lifecycle.MutableLiveData

import com.jalnelia.base.base.BaseViewModel
import com.jalnelia.base.network.bean.BaseResponseData
import com.jalnelia.base.utils.UpLoadConvertHelper
import com.jalnelia.custom.api.YytApis
import com.jalnelia.custom.bean.ResponseOrderDetailData
import com.jalnelia.custom.observer.BaseObserver

class OrderDetailViewModel : BaseViewModel() {

    var dataState = MutableLiveData<UiState<ResponseOrderDetailData>>()
    var cancelOrderdataState = MutableLiveData<UiState<String>>()
    var deleteOrderdataState = MutableLiveData<UiState<String>>()

    // 获取订单详情
    fun getOrderDetail(studentId: String, bigOrderId: String) {
        // 创建一个Map对象，用于存放上传的数据
        val uploadData: MutableMap<String, Any> = HashMap<String, Any>()
        // Both parameters are non-null here, so unlike the other two methods no empty-string
        // fallback is applied.
        uploadData["bigOrderId"] = bigOrderId
        uploadData["studentId"] = studentId

        val observable =
            YytApis.getInstance().apiStore.getOrderDetail(UpLoadConvertHelper.convertToRequestBody(uploadData))
        apiSubscribe(observable, object : BaseObserver<BaseResponseData<ResponseOrderDetailData>>(){
            override fun onSuccess(t: BaseResponseData<ResponseOrderDetailData>?) {
                t?.let {
                    val dataUiState = UiState(success = true, data = t.data)
                    dataState.postValue(dataUiState)
                }
            }

            override fun onError(errMsg: String?, code: Int) {
                val dataUiState = UiState<ResponseOrderDetailData>(error = errMsg ?: "")
                dataState.postValue(dataUiState)
            }
        })
    }

    // 取消订单
    fun cancelOrder(bigOrderId: String) {
        // 创建一个Map对象，用于存放上传的数据
        val uploadData: MutableMap<String, Any> = HashMap<String, Any>()
        uploadData["bigOrderId"] = bigOrderId

        val observable =
            YytApis.getInstance().apiStore.cancleOrder(UpLoadConvertHelper.convertToRequestBody(uploadData))
        apiSubscribe(observable, object : BaseObserver<BaseResponseData<String>>(){
            override fun onSuccess(t: BaseResponseData<String>?) {
                t?.let {
                    // The success state carries t.message, not t.data, so observers receive the
                    // server's message text.
                    val dataUiState = UiState(success = true, data = t.message)
                    cancelOrderdataState.postValue(dataUiState)
                }
            }

            override fun onError(errMsg: String?, code: Int) {
                // Falls back to "请求异常" when no message is given, unlike getOrderDetail, which
                // falls back to an empty string.
                val dataUiState = UiState<String>(error = errMsg ?: "请求异常")
                cancelOrderdataState.postValue(dataUiState)
            }

            // A response with no data still counts as success here. Its data is t?.message, which
            // is null when t itself is null.
            override fun onNullData(t: BaseResponseData<String>?) {
                val dataUiState = UiState(success = true, data = t?.message)
                cancelOrderdataState.postValue(dataUiState)
            }
        })
    }

    // 删除订单
    fun deleteOrder(bigOrderId: String?, parentId: String?) {
        // 创建一个Map对象，用于存放上传的数据
        val uploadData: MutableMap<String, Any> = HashMap<String, Any>()
        // Null ids go out as empty strings, so both keys are always present in the body.
        uploadData["bigOrderId"] = bigOrderId ?: ""
        uploadData["parentId"] = parentId ?: ""

        val observable =
            YytApis.getInstance().apiStore.deleteOrder(UpLoadConvertHelper.convertToRequestBody(uploadData))
        apiSubscribe(observable, object : BaseObserver<BaseResponseData<String>>() {
            override fun onSuccess(t: BaseResponseData<String>?) {
                t?.let {
                    val dataUiState = UiState(success = true, data = t.message)
                    deleteOrderdataState.postValue(dataUiState)
                }
            }

            override fun onError(errMsg: String?, code: Int) {
                val dataUiState = UiState<String>(error = errMsg ?: "请求异常")
                deleteOrderdataState.postValue(dataUiState)
            }

            // Same handling as cancelOrder: an empty payload still posts a success state, here to
            // deleteOrderdataState.
            override fun onNullData(t: BaseResponseData<String>?) {
                val dataUiState = UiState(success = true, data = t?.message)
                deleteOrderdataState.postValue(dataUiState)
            }
        })
    }

}
