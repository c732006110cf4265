/*
 * Requests settlement details, part-payment changes and new orders for a student, and publishes
 * each outcome as a UiState on LiveData for the screen to observe. Every method builds a
 * string-keyed map and turns it into a request body with UpLoadConvertHelper. It then takes the
 * call from the YytApis apiStore and hands it to apiSubscribe with a BaseObserver, whose callbacks
 * post a success or error state. getSettleInfo and getPartSettleInfo both post to dataState, so an
 * observer cannot tell from the value which of the two calls it answers.
 */
package com.jalnelia.alrabex.order.viewmodel

import androidx.lifecycle.MutableLiveData

import com.jalnelia.base.base.BaseViewModel
import com.jalnelia.base.network.bean.BaseResponseData
import com.jalnelia.base.utils.UpLoadConvertHelper
import com.jalnelia.custom.api.YytApis
import com.jalnelia.custom.bean.ResponseGenerateOrderData
import com.jalnelia.custom.bean.ResponseSettleData
import com.jalnelia.custom.observer.BaseObserver

class OrderConfirmViewModel : BaseViewModel() {

    /**
     * Receives the results of both getSettleInfo and getPartSettleInfo. LiveData dispatches only
     * the latest posted value, so two requests in flight can overwrite each other before the
     * observer runs.
     */
    var dataState = MutableLiveData<UiState<ResponseSettleData>>()
    var generateOrderdataState = MutableLiveData<UiState<ResponseGenerateOrderData>>()
    /**
     * Fed only by modifyPartPayOrder, although it carries the same ResponseSettleData type as
     * dataState.
     */
    var partPaydataState = MutableLiveData<UiState<ResponseSettleData>>()

    // 获取结算信息
    fun getSettleInfo(studentId: String?) {
        // 创建一个Map对象，用于存放上传的数据
        val uploadData: MutableMap<String, Any> = HashMap<String, Any>()
        // A null studentId is sent as an empty string rather than left out, so the key is always
        // present in the request body.
        uploadData["studentId"] = studentId ?: ""

        val observable =
            YytApis.getInstance().apiStore.settleCourseCart(UpLoadConvertHelper.convertToRequestBody(uploadData))
        apiSubscribe(observable, object : BaseObserver<BaseResponseData<ResponseSettleData>>(){
            override fun onSuccess(t: BaseResponseData<ResponseSettleData>?) {
                // A null response posts nothing, so observers get no state at all for that
                // request.
                t?.let {
                    val dataUiState = UiState(success = true, data = t.data)
                    dataState.postValue(dataUiState)
                }
            }

            override fun onError(errMsg: String?, code: Int) {
                // A null error message becomes an empty string, so the error text in the posted
                // state is never null.
                val dataUiState = UiState<ResponseSettleData>(error = errMsg ?: "")
                dataState.postValue(dataUiState)
            }
        })
    }

    // 获取部分支付课程结算明细
    fun getPartSettleInfo(studentId: String?, bigOrderId: String?, isRefresh: Boolean) {
        val uploadData: MutableMap<String, Any> = HashMap<String, Any>()
        uploadData["studentId"] = studentId ?: ""
        uploadData["bigOrderId"] = bigOrderId ?: ""
        // Sent as a Boolean, unlike the two string fields. The map holds Any, so the converter
        // receives mixed value types.
        uploadData["refresh"] = isRefresh

        val observable =
            YytApis.getInstance().apiStore.settlePartCourse(UpLoadConvertHelper.convertToRequestBody(uploadData))
        apiSubscribe(observable, object : BaseObserver<BaseResponseData<ResponseSettleData>>(){
            override fun onSuccess(t: BaseResponseData<ResponseSettleData>?) {
                t?.let {
                    val dataUiState = UiState(success = true, data = t.data)
                    dataState.postValue(dataUiState)
                }
            }

            override fun onError(errMsg: String?, code: Int) {
                val dataUiState = UiState<ResponseSettleData>(error = errMsg ?: "")
                dataState.postValue(dataUiState)
            }
        })
    }

    // 修改部分支付订单
    fun modifyPartPayOrder(studentId: String?, bigOrderId: String?) {
        val uploadData: MutableMap<String, Any> = HashMap<String, Any>()
        uploadData["studentId"] = studentId ?: ""
        uploadData["bigOrderId"] = bigOrderId ?: ""

        val observable =
            YytApis.getInstance().apiStore.modifyPartPayOrder(UpLoadConvertHelper.convertToRequestBody(uploadData))
        apiSubscribe(observable, object : BaseObserver<BaseResponseData<ResponseSettleData>>(){
            override fun onSuccess(t: BaseResponseData<ResponseSettleData>?) {
                t?.let {
                    val dataUiState = UiState(success = true, data = t.data)
                    partPaydataState.postValue(dataUiState)
                }
            }

            override fun onError(errMsg: String?, code: Int) {
                val dataUiState = UiState<ResponseSettleData>(error = errMsg ?: "")
                partPaydataState.postValue(dataUiState)
            }
        })
    }

    // 生成订单
    fun generateOrder(studentId: String?) {
        // 创建一个Map对象，用于存放上传的数据
        val uploadData: MutableMap<String, Any> = HashMap<String, Any>()
        uploadData["studentId"] = studentId ?: ""

        val observable =
            YytApis.getInstance().apiStore.generateOrder(UpLoadConvertHelper.convertToRequestBody(uploadData))
        apiSubscribe(observable, object : BaseObserver<BaseResponseData<ResponseGenerateOrderData>>(){
            override fun onSuccess(t: BaseResponseData<ResponseGenerateOrderData>?) {
                t?.let {
                    val dataUiState = UiState(success = true, data = t.data)
                    // The created-order data goes to its own field, separate from the settlement
                    // states, so order creation is observed on its own.
                    generateOrderdataState.postValue(dataUiState)
                }
            }

            override fun onError(errMsg: String?, code: Int) {
                val dataUiState = UiState<ResponseGenerateOrderData>(error = errMsg ?: "")
                generateOrderdataState.postValue(dataUiState)
            }
        })
    }

}
