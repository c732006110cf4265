/*
 * Loads a product's details and share data, books and cancels appointment tests, and adds the
 * product to a cart. Each method puts its arguments into a string map, converts it to a request
 * body, calls the YytApis store and subscribes with apiSubscribe. Each result goes to that
 * method's own MutableLiveData as a UiState. A success state carries the response data or a fixed
 * text, and an error state carries the message. The calls do not depend on one another, and the UI
 * learns each outcome by observing the matching field.
 */
package com.jalnelia.alrabex.home.viewmodel

import androidx.lifecycle.MutableLiveData

import com.jalnelia.base.BaseApplication
import com.jalnelia.base.base.BaseViewModel
import com.jalnelia.base.network.bean.BaseResponseData
import com.jalnelia.base.utils.UpLoadConvertHelper
import com.jalnelia.custom.api.YytApis
import com.jalnelia.custom.bean.ResponseClassShareData
import com.jalnelia.custom.bean.ResponseGoodsDetailData
import com.jalnelia.custom.observer.BaseObserver

class GoodsDetailViewModel : BaseViewModel() {
    /**
     * These fields are vars, so observers attach to the current instance, and assigning a new
     * MutableLiveData would leave existing observers on the old one. Results arrive through
     * postValue, which may be called off the main thread; if several values are posted before
     * delivery, observers get only the latest.
     */
    var dataAppointState = MutableLiveData<UiState<String>>()
    var dataCancelAppointState = MutableLiveData<UiState<String>>()
    var dataState = MutableLiveData<UiState<ResponseGoodsDetailData>>()
    var shareDataState = MutableLiveData<UiState<ResponseClassShareData>>()
    var cartDataState = MutableLiveData<UiState<String>>()
    /**
     * The map keys are the server's field names, so productId goes out as "id". The product
     * detail, if any, ends up in dataState.
     */
    fun getGoodsDetail(studentId: String, productId: String) {
        val map = HashMap<String, String>()
        map["id"] = productId
        map["studentId"] = studentId
        // Location is read from the BaseApplication statics at the moment of the call, so it
        // reflects whatever was last stored there.
        map["latitude"] = BaseApplication.sLatitude
        map["longitude"] = BaseApplication.sLongitude
        val observable = YytApis.getInstance().getApiStore().postGoodsDetail(
                UpLoadConvertHelper.convertToRequestBody(map)
        )
        apiSubscribe(observable, object : BaseObserver<BaseResponseData<ResponseGoodsDetailData>>() {
            override fun onSuccess(t: BaseResponseData<ResponseGoodsDetailData>?) {
                // A null response posts nothing, and observers keep whatever state they had
                // before.
                t?.let {
                    dataState.postValue(
                            UiState(
                                    false,
                                    false,
                                    true,
                                    null,
                                    it.data
                            )
                    )
                }
            }

            // A null message becomes an empty string, and the code is not passed on.
            // getGoodsDetail does not override onNullData, so this method posts nothing in that
            // case.
            override fun onError(errMsg: String?, code: Int) {
                dataState.postValue(UiState(errMsg = errMsg ?: ""))
            }
        })
    }

    /**
     * subjectId is sent under the key "subject", not "subjectId".
     */
    fun appointmentNow(studentId: String, classId: String, subjectId: String, appointmentTestTime: String) {
        val map = HashMap<String, String>()
        map["studentId"] = studentId
        map["classId"] = classId
        map["subject"] = subjectId
        map["appointmentTestTime"] = appointmentTestTime
        val observable = YytApis.getInstance().getApiStore().appointmentNow(
                UpLoadConvertHelper.convertToRequestBody(map)
        )
        apiSubscribe(observable, object : BaseObserver<BaseResponseData<String>>() {
            override fun onSuccess(t: BaseResponseData<String>?) {
                t?.let {
                    dataAppointState.postValue(
                            UiState(
                                    false,
                                    false,
                                    true,
                                    null,
                                    it.data
                            )
                    )
                }
            }

            // A response without data still counts as a booking success. Observers receive the
            // same success flags with a fixed message in place of server data.
            override fun onNullData(t: BaseResponseData<String>?) {
                dataAppointState.postValue(
                    UiState(
                        false,
                        false,
                        true,
                        null,
                        "约测成功"
                    )
                )
            }

            override fun onError(errMsg: String?, code: Int) {
                // Errors reach the appointment field with an empty string standing in for a null
                // message.
                dataAppointState.postValue(UiState(errMsg = errMsg ?: ""))
            }
        })
    }

    /**
     * Only the record id is needed. Both a data response and an empty one end as success states in
     * dataCancelAppointState.
     */
    fun cancelAappointment(recordId: String) {
        val map = HashMap<String, String>()
        map["recordId"] = recordId
        val observable = YytApis.getInstance().getApiStore().cancelAppointRecord(
                UpLoadConvertHelper.convertToRequestBody(map)
        )
        apiSubscribe(observable, object : BaseObserver<BaseResponseData<String>>() {
            override fun onSuccess(t: BaseResponseData<String>?) {
                t?.let {
                    dataCancelAppointState.postValue(
                            UiState(
                                    false,
                                    false,
                                    true,
                                    null,
                                    it.data
                            )
                    )
                }
            }

            // The empty-data case becomes a success carrying a fixed cancellation message.
            override fun onNullData(t: BaseResponseData<String>?) {
                dataCancelAppointState.postValue(
                    UiState(
                        false,
                        false,
                        true,
                        null,
                        "取消约测成功"
                    )
                )
            }

            override fun onError(errMsg: String?, code: Int) {
                dataCancelAppointState.postValue(UiState(errMsg = errMsg ?: ""))
            }
        })
    }

    /**
     * classId is sent under the key "productId". The share info goes to shareDataState, and an
     * empty response has no handler here.
     */
    fun getShareData(classId: String) {
        val map = HashMap<String, String>()
        map["productId"] = classId
        val observable = YytApis.getInstance().getApiStore().getShareCourseInfo(
                UpLoadConvertHelper.convertToRequestBody(map)
        )
        apiSubscribe(observable, object : BaseObserver<BaseResponseData<ResponseClassShareData>>() {
            override fun onSuccess(t: BaseResponseData<ResponseClassShareData>?) {
                t?.let {
                    shareDataState.postValue(
                            UiState(
                                    false,
                                    false,
                                    true,
                                    null,
                                    it.data
                            )
                    )
                }
            }

            override fun onError(errMsg: String?, code: Int) {
                shareDataState.postValue(UiState(errMsg = errMsg ?: ""))
            }
        })
    }


    /**
     * productId is sent under the key "commodityId" for the cart endpoint.
     */
    fun addCart(studentId: String, productId: String) {
        val map = HashMap<String, String>()
        map["commodityId"] = productId
        map["studentId"] = studentId
        val observable =
            YytApis.getInstance().getApiStore().addCart(UpLoadConvertHelper.convertToRequestBody(map))
        apiSubscribe(observable, object : BaseObserver<BaseResponseData<String>>() {
            override fun onSuccess(t: BaseResponseData<String>?) {
                t?.let {
                    cartDataState.postValue(
                        UiState(
                            false,
                            false,
                            true,
                            null,
                            it.data
                        )
                    )
                }
            }

            // An empty cart response is reported as a success with the literal text "success" as
            // its data.
            override fun onNullData(t: BaseResponseData<String>?) {
                cartDataState.postValue(
                    UiState(
                        false,
                        false,
                        true,
                        null,
                        "success"
                    )
                )
            }
            override fun onError(errMsg: String?, code: Int) {
                cartDataState.postValue(UiState(errMsg = errMsg ?: ""))
            }
        })
    }
}
